/*
 * Returns the real display width in pixels to AIR and passes through -1 on API levels below 17.
 * Arguments are ignored, and a failed conversion gives null.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class GetImmersiveScreenWidthFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        int result = Extension.context.getImmersiveWidth();
        FREObject fre = null;
        try {
            fre = FREObject.newObject(result);
        } catch ( Exception e) {
        }
        return fre;
    }
}
