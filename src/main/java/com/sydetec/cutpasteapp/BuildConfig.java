package com.sydetec.cutpasteapp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
