/*
 * Posts a local notification from four arguments in this order: title, message, integer ID and
 * sound flag. Any exception, such as too few arguments or a wrong type, is printed and swallowed,
 * and null is returned either way.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class ShowNotificationFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String title = args[0].getAsString();
            String msg = args[1].getAsString();
            int notificationID = args[2].getAsInt();
            boolean isSoundOn = args[3].getAsBool();
            Extension.context.makeNotification(title, msg, notificationID, isSoundOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
