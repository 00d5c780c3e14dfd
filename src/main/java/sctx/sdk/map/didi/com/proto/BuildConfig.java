package sctx.sdk.map.didi.com.proto;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "sctx.sdk.map.didi.com.proto";
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
