/*
 * Reads one boolean from ActionScript and passes it to the shared context's setFullScreen,
 * returning null whether or not that succeeds.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class ActivateImmersiveModeFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // The first argument selects Immersive Sticky. A missing or mistyped argument is only
            // logged.
            boolean isSticky = args[0].getAsBool();
            // The static Extension.context is used, not the context parameter, so after dispose
            // this throws NullPointerException and the catch only logs it.
            Extension.context.setFullScreen(isSticky);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
