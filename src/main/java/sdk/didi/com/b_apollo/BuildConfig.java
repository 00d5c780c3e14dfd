package sdk.didi.com.b_apollo;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "sdk.didi.com.b_apollo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "";
  public static final String FLAVOR_TYPE = "";
  public static final int UNSET_VERSION = -1;

  public static final boolean DEBUG = false;
}
