/*
 * Forwards events to the tracking SDK through one shared instance. trackEvent and track pass the
 * name and values straight through and differ only in the map's value type, while trackSimpleEvent
 * sends an empty, immutable map.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.Map;

/**
 * The app's tracking, sent through the tracking SDK.
 */
public final class OmegaTracker {
    private static final OmegaTracker INSTANCE = new OmegaTracker();

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, ?> values) {
        OmegaSDK.trackEvent(event, values);
    }

    public void track(String event, Map<String, String> values) {
        OmegaSDK.trackEvent(event, values);
    }

    public void trackSimpleEvent(String event) {
        OmegaSDK.trackEvent(event, Collections.emptyMap());
    }
}
