/*
 * Opens the share chooser with args[0] as the subject and args[1] as the body. Missing or
 * non-string arguments are printed as a stack trace instead of thrown, and the result is null.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class ShowShareFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String subjectText = args[0].getAsString();
            String mainText = args[1].getAsString();
            Extension.context.showShare_UI(subjectText, mainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
