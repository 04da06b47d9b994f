package com.cyratro.library.contacts;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
