package com.garvebex.apps.geowhizlite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
