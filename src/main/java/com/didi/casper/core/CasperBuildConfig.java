/*
 * Compile-time constants giving this module's debug flag, application id and build type.
 */
package com.didi.casper.core;

public final class CasperBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.casper.core";
    public static final String BUILD_TYPE = "release";
}
