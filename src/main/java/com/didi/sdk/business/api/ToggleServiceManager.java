/*
 * Offers one ToggleServiceProvider built on the toggle SDK. It reads the named toggle with
 * defaultAllow as the fallback. When given a listener, it first registers it, and it replaces a
 * null toggle in a change with one built from defaultAllow.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

public final class ToggleServiceManager {
    private static final ToggleServiceProvider SERVICE = (name, defaultAllow, listener) -> {
        if (listener != null) {
            Apollo.addToggleListener(name, toggle -> listener.onToggleChanged(toggle != null ? toggle : new Toggle(defaultAllow)));
        }
        return Apollo.getToggle(name, defaultAllow);
    };

    private ToggleServiceManager() {
    }

    public static ToggleServiceProvider getService() {
        return SERVICE;
    }
}
