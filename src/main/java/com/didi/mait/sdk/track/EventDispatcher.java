/*
 * Keeps at most one listener per app id in a static concurrent map and forwards events to it;
 * SdkEvents calls dispatch for every event it reports.
 */
package com.didi.mait.sdk.track;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher {

    private static Map<String, Listener> listeners = new ConcurrentHashMap<>();

    public static void register(String appId, Listener listener) {
        // The first registration wins, and a later listener for the same app id or a null listener
        // is ignored; a null app id throws, because ConcurrentHashMap rejects null keys.
        if (listeners.containsKey(appId) || listener == null) {
            return;
        }
        listeners.put(appId, listener);
    }

    public static void dispatch(String appId, String eventName, Map<String, Object> props) {
        Listener listener = listeners.get(appId);
        // Events for an app id with no registered listener are dropped silently.
        if (listener != null) {
            listener.onEvent(eventName, props);
        }
    }

    public interface Listener {

        void onEvent(String eventName, Map<String, Object> props);
    }
}
