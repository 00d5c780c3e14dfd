/*
 * Compile-time constants holding the debug flag, application id and build type for this module.
 */
package com.didi.common;

public final class CommonBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.common";
    public static final String BUILD_TYPE = "release";
}
