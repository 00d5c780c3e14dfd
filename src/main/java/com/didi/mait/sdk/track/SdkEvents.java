/*
 * Builds analytics events for SDK milestones: init, local install, remote install, relaunch and
 * load. Each track method fills a new HashMap under the shared key constants. It hands that map
 * first to the listener registered for the app id through EventDispatcher, then passes the same
 * map instance to OmegaSDK.trackEvent. Event names join sdkTag with a suffix, for example
 * tech_mait_sdk_init.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SdkEvents {

    public static final String sdkTag = "tech_mait_sdk";
    public static final String initEvent = sdkTag + "_init";
    public static final String localInstallEvent = sdkTag + "_local_install";
    public static final String remoteInstallEvent = sdkTag + "_remote_install";
    public static final String relaunchEvent = sdkTag + "_relaunch";
    public static final String loadEvent = sdkTag + "_load";

    public static final String appIdKey = "app_id";
    public static final String appVersionKey = "app_version";
    public static final String oldConfigKey = "old_config";
    public static final String curConfigKey = "cur_config";
    public static final String urlKey = "url";
    public static final String assetsDirKey = "assets_dir";
    public static final String envKey = "env";
    public static final String isMandatoryKey = "is_mandatory";
    public static final String errorCodeKey = "error_code";
    public static final String timeCostKey = "time_cost";
    public static final String isSucceedKey = "is_succeed";
    public static final String isLastAppCrashKey = "is_last_app_crash";

    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> eventProps = new HashMap<>();
        eventProps.put(appIdKey, appId);
        eventProps.put(appVersionKey, appVersion);
        eventProps.put(isLastAppCrashKey, isLastAppCrash);
        EventDispatcher.dispatch(appId, initEvent, eventProps);
        // The listener receives the same map object before Omega does, so any change a listener
        // makes to it is sent to Omega as well.
        OmegaSDK.trackEvent(initEvent, eventProps);
    }

    /**
     * trackLocalInstall 组件的本地安装结果。
     */
    public static void trackLocalInstall(String appId, String assetsDir, boolean isLastAppCrash,
            BundleConfig oldConfig, BundleConfig curConfig, int errorCode, long timeCostMs) {
        Map<String, Object> eventProps = new HashMap<>();
        eventProps.put(appIdKey, appId);
        eventProps.put(assetsDirKey, assetsDir);
        eventProps.put(isLastAppCrashKey, isLastAppCrash);
        eventProps.put(errorCodeKey, errorCode);
        // String.valueOf turns a null config into the text null instead of throwing; otherwise the
        // config's toString is recorded.
        eventProps.put(oldConfigKey, String.valueOf(oldConfig));
        // When no new config was produced, the old one is reported as current, so both keys show
        // the same text.
        eventProps.put(curConfigKey, String.valueOf(curConfig == null ? oldConfig : curConfig));
        // The caller-supplied millisecond count is autoboxed to a Long.
        eventProps.put(timeCostKey, timeCostMs);
        EventDispatcher.dispatch(appId, localInstallEvent, eventProps);
        OmegaSDK.trackEvent(localInstallEvent, eventProps);
    }

    public static void trackRemoteInstall(String appId, String appVersion,
            BundleConfig oldConfig, BundleConfig curConfig, int env, int errorCode, long timeCostMs) {
        Map<String, Object> eventProps = new HashMap<>();
        eventProps.put(appIdKey, appId);
        eventProps.put(appVersionKey, appVersion);
        eventProps.put(envKey, env);
        eventProps.put(errorCodeKey, errorCode);
        eventProps.put(oldConfigKey, String.valueOf(oldConfig));
        eventProps.put(curConfigKey, String.valueOf(curConfig == null ? oldConfig : curConfig));
        // When curConfig exists, is_mandatory holds an Integer built from its isMandatory; when
        // curConfig is null it holds Boolean false, so consumers of this key must accept either
        // type.
        eventProps.put(isMandatoryKey,
                curConfig != null ? (Object) Integer.valueOf(curConfig.isMandatory) : Boolean.valueOf(false)); //是否是强制升级
        eventProps.put(timeCostKey, timeCostMs);
        EventDispatcher.dispatch(appId, remoteInstallEvent, eventProps);
        OmegaSDK.trackEvent(remoteInstallEvent, eventProps);
    }

    public static void trackRelaunch(String appId) {
        Map<String, Object> eventProps = new HashMap<>();
        // The relaunch event carries only the app id.
        eventProps.put(appIdKey, appId);
        EventDispatcher.dispatch(appId, relaunchEvent, eventProps);
        OmegaSDK.trackEvent(relaunchEvent, eventProps);
    }

    /**
     * trackLoad，url为空时不上报
     */
    public static void trackLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCostMs) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one skips
        // the event entirely, including the listener dispatch.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> eventProps = new HashMap<>();
        eventProps.put(appIdKey, appId);
        eventProps.put(urlKey, url);
        eventProps.put(isLastAppCrashKey, isLastAppCrash);
        eventProps.put(isSucceedKey, isSucceed);
        eventProps.put(timeCostKey, timeCostMs);
        EventDispatcher.dispatch(appId, loadEvent, eventProps);
        OmegaSDK.trackEvent(loadEvent, eventProps);
    }

}
