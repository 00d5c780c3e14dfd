/*
 * Static entry points that pass launch data, named durations and pull data straight to
 * LaunchMonitor, with no processing of their own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchMonitor;

import java.util.Map;

public class PerformanceApi {

    public static void trackLaunch(Map<String, Object> dataMap) {
        LaunchMonitor.trackLaunch(dataMap);
    }

    public static void trackCost(String name, long duration) {
        LaunchMonitor.trackCost(name, duration);
    }

    public static void trackPull(Map<String, Object> dataMap) {
        LaunchMonitor.trackPull(dataMap);
    }
}
