/*
 * Returns the device's ANDROID_ID to AIR as a string and ignores its arguments. If building the
 * FREObject throws, the exception is dropped and null is returned.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class GetDeviceIdFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        String id = Extension.context.getDeviceId();
        FREObject fre = null;
        try {
            fre = FREObject.newObject(id);
        } catch ( Exception e) {
        }
        return fre;
    }
}
