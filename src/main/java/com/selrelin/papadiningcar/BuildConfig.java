package com.selrelin.papadiningcar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
