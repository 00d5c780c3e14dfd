/*
 * Compile-time constants for the performance module's release build, with debugging turned off.
 */
package com.didi.tools.performance;

public final class PerformanceBuildConfig {
  public static final String APPLICATION_ID = "com.didi.tools.performance";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
