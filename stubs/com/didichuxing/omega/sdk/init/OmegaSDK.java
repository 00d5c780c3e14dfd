package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the tracking SDK: records each event with a copy of its values and writes it to
 * Logcat. Uploading to the tracking server is not rebuilt.
 */
public final class OmegaSDK {
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;

        TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private static final List<TrackedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(String name, Map<String, ?> values) {
        Map<String, Object> copy = values == null ? new HashMap<>() : new HashMap<>(values);
        EVENTS.add(new TrackedEvent(name, copy));
        Log.i("OmegaSDK", name + " " + copy);
    }

    public static List<TrackedEvent> trackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
