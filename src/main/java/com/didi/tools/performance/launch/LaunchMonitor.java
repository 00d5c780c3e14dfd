/*
 * Sends performance events to OmegaSDK under three event names. Launch and pull data go out as
 * given. A cost event is built from a name and a duration in milliseconds.
 */
package com.didi.tools.performance.launch;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks how the app launches.
 */
public final class LaunchMonitor {
    private LaunchMonitor() {
    }

    public static void trackLaunch(Map<String, Object> data) {
        OmegaSDK.trackEvent("tech_performance_launch", data);
    }

    public static void trackCost(String name, long durationMillis) {
        Map<String, Object> data = new HashMap<>();
        data.put("name", name);
        data.put("duration", durationMillis);
        OmegaSDK.trackEvent("tech_performance_cost", data);
    }

    public static void trackPull(Map<String, Object> data) {
        // A null map is sent as an empty map here, while trackLaunch passes its map on unchanged.
        OmegaSDK.trackEvent("tech_performance_pull", data == null ? Collections.emptyMap() : data);
    }
}
