/*
 * Returns the milliseconds since boot to AIR and ignores its arguments; the result is null if the
 * FREObject cannot be built.
 */
package com.obnevio.ane.androidmiscellaneous.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.obnevio.ane.androidmiscellaneous.Extension;

public class GetElapsedTimeSinceBootFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        long result = Extension.context.getElapsedTimeSinceLastBoot();
        FREObject fre = null;
        try {
            // Cast to double because FREObject has no long overload; an int would overflow past
            // 2,147,483,647 ms, about 24.8 days of uptime.
            fre = FREObject.newObject((double) result);
        } catch ( Exception e) {
        }
        return fre;
    }
}
