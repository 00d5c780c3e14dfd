/*
 * Holds process-wide static settings for the network gateway: a base URL, an app key and secret,
 * and a header map. Two init overloads fill them from different context objects. They write to
 * separate fields, so they can be called in either order. Until init runs, getters return the
 * defaults, and getKopHeaders returns null.
 */
package com.didichuxing.tracklib.fortyonerrwxdazg;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class EndpointConfig {

    public static final String DEFAULT_BASE_URL = "https://gateway.example:443/gateway?";
    public static final String KOP_BASE_URL = "https://kop-gateway.example:443/kop_osim/gateway?";
    /**
     * Starts as DEFAULT_BASE_URL, and stays so when the environment supplies an empty URL.
     */
    private static String baseUrl = DEFAULT_BASE_URL;
    private static String appKey = "";
    private static String appSecret = "";
    /**
     * Null until init(IEnvContext) sets it; callers of getKopHeaders must allow for that.
     */
    private static Map<String, String> kopHeaders;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * A null argument is ignored, so the previous key is kept. An empty string, unlike in
     * setBaseUrl, does replace it.
     */
    private static void setAppKey(String appKey) {
        if (appKey != null) {
            EndpointConfig.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            EndpointConfig.appSecret = appSecret;
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so neither one overwrites the current URL.
     */
    private static void setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            EndpointConfig.baseUrl = baseUrl;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    /**
     * Copies the given map, so later changes to the caller's map are not seen here.
     */
    private static void setKopHeaders(Map<String, String> kopHeaders) {
        EndpointConfig.kopHeaders = new HashMap<>(kopHeaders);
    }

    public static void init(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    /**
     * Replaces the base URL only when a non-empty one is supplied, but always replaces the header
     * map.
     */
    public static void init(IEnvContext envContext) {
        if (envContext != null) {
            setBaseUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }

}
