/*
 * Shows a toast with args[0] as its text and args[1] as its duration; failures are printed, and
 * null is returned.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class ShowToastFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String msg = args[0].getAsString();
            // The integer reaches Toast unchanged, so the caller passes 0 for short or 1 for long.
            int duration = args[1].getAsInt();
            Extension.context.makeToast( msg, duration );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
