package com.didi.sdk.foundation.storage;

public final class BuildConfig {
    public static final String packageName = "com.didi.sdk.foundation.storage";
    public static final String buildType = "release";
    public static final String kfName = "kf";
    public static final String kfTag = "kf";
    public static final String armFlavor = "armAll";
    public static final String kfArmFlavor = "kfArmAll";
    public static final String versionName = "1.0";
    public static final int versionCode = 1;
    public static final boolean debug = false;
    public static final String tag = "hh";
}
