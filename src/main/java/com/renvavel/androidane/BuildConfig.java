package com.renvavel.androidane;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
