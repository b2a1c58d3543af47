// Stand-in for Adobe AIR's FREFunction, which the AIR runtime provides and no registry serves.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
