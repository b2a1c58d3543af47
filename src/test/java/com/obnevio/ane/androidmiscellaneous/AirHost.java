/*
 * Builds a Robolectric AppEntry activity, then follows the runtime's order: initialize,
 * createContext, setActivity, and only then reads the function map, so functions find both
 * Extension.context and an activity.
 */
package com.obnevio.ane.androidmiscellaneous;

import air.example.app.AppEntry;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;

import java.util.Map;

/**
 * Does the AIR runtime's part for the tests and the example: shows AppEntry, loads Extension,
 * hands the activity to its context and calls the functions by their keys.
 */
class AirHost {
    final AppEntry activity = Robolectric.buildActivity(AppEntry.class).setup().get();
    final Extension extension = new Extension();
    final ExtensionContext context;
    final Map<String, FREFunction> functions;

    AirHost() {
        extension.initialize();
        context = (ExtensionContext) extension.createContext("");
        context.setActivity(activity);
        functions = context.getFunctions();
    }

    FREObject call(String key, FREObject... args) {
        // An unknown key gets null from the map and so a NullPointerException; the context passed
        // is the one createContext returned.
        return functions.get(key).call(context, args);
    }
}
