/*
 * Compile-time constants describing this module's release build: its identifier, build type, empty
 * flavor, version code and name, and debugging switched off.
 */
package com.didi.thirdpartylogin;

public final class ThirdPartyLoginBuildConfig {
  public static final String APPLICATION_ID = "com.didi.thirdpartylogin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;

  /**
   * Holds the same value as APPLICATION_ID under an older name.
   */
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = APPLICATION_ID;;
}
