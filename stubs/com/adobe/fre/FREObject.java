// Stand-in for Adobe AIR's FREObject, which the AIR runtime provides and no registry serves.
// It keeps the value it wraps; a getter of the wrong type fails, as a cast does.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return (String) value;
    }

    public int getAsInt() {
        return (Integer) value;
    }

    public double getAsDouble() {
        return (Double) value;
    }

    /**
     * A wrong type throws ClassCastException here, where AIR's FREObject throws
     * FRETypeMismatchException.
     */
    public boolean getAsBool() {
        return (Boolean) value;
    }
}
