package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

/**
 * Stand-in for the tracking SDK's event API; events go to the same record as OmegaSDK's.
 */
public final class Omega {
    private Omega() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(String name, java.util.Map<String, ?> values) {
        OmegaSDK.trackEvent(name, values);
    }

    public static void trackEvent(Event event) {
        OmegaSDK.trackEvent(event.getName(), event.getAttrs());
    }
}
