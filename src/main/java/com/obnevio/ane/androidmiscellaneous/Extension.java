/*
 * createContext builds a new ExtensionContext on every call and stores it in the static field,
 * replacing any earlier one; dispose sets it to null, after which functions reading it fail.
 */
package com.obnevio.ane.androidmiscellaneous;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The class the AIR runtime loads. Every function reaches the live context through the static
 * context field.
 */
public class Extension implements FREExtension {
    public static ExtensionContext context;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        context = new ExtensionContext();
        return context;
    }

    @Override
    public void dispose() {
        context = null;
    }
}
