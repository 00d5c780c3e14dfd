package com.peltelin.driver;

/**
 * The app's build flags, as Android's build would generate them for a release build.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.peltelin.driver";
    public static final boolean DEBUG = false;
}
