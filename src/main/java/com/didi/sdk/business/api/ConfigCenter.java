/*
 * Passes a listener for a named toggle straight to Apollo through a method reference; the listener
 * hears only the changes Apollo reports, not the toggle's current state.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * The app's config center: toggles from the toggle center.
 */
public final class ConfigCenter {
    public interface ToggleListener {
        void onChanged(Toggle toggle);
    }

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(String name, ToggleListener listener) {
        Apollo.addToggleListener(name, listener::onChanged);
    }
}
