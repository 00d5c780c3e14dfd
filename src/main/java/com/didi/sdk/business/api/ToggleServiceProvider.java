package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Reads toggles of the toggle center, and tells of their changes.
 */
public interface ToggleServiceProvider {
    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    /**
     * The toggle as the center has it, or one that reads as defaultAllow when it has none; the
     * listener hears each later change.
     */
    IToggle getToggle(String name, boolean defaultAllow, OnToggleChangedListener listener);
}
