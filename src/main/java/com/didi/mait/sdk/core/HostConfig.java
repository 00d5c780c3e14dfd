/*
 * Interface through which the host app gives the SDK its Android context, debug flag, names,
 * version, environment, asset and remote locations, bundle configs, relaunch permission and retry
 * count.
 */
package com.didi.mait.sdk.core;

import android.content.Context;

import com.didi.mait.sdk.bean.BundleConfig;

public interface HostConfig {

    Context getContext();

    boolean isDebuggable();

    String getSdkName();

    String getAppVersion();

    int getEnv();

    String getAssetsDir();

    String getRemoteUrl();

    BundleConfig getLatestConfig();

    BundleConfig getBaseConfig();

    boolean isRelaunchAllowed();

    int getRetryCount();

}
