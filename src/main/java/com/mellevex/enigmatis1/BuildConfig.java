package com.mellevex.enigmatis1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
