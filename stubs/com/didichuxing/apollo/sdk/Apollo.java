package com.didichuxing.apollo.sdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the toggle center: keeps the toggles its server last sent (update) and tells the
 * listeners of a toggle when it changes. Fetching from the server is not rebuilt.
 */
public final class Apollo {
    public interface ToggleListener {
        void onToggleChanged(Toggle toggle);
    }

    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final Map<String, List<ToggleListener>> LISTENERS = new ConcurrentHashMap<>();

    /**
     * The toggle the server last sent, or one that is off when it sent none.
     */
    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow);
    }

    public static void addToggleListener(String name, ToggleListener listener) {
        LISTENERS.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * What the server sends: the new state of a toggle, or null when it no longer has one.
     */
    public static void update(String name, Toggle toggle) {
        if (toggle == null) {
            TOGGLES.remove(name);
        } else {
            TOGGLES.put(name, toggle);
        }
        List<ToggleListener> listeners = LISTENERS.get(name);
        if (listeners != null) {
            for (ToggleListener listener : listeners) {
                listener.onToggleChanged(toggle);
            }
        }
    }
}
