/*
 * Passes a listener for a named toggle straight to Apollo; the listener hears only the changes
 * Apollo reports, and no current state is read when it registers.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Listens to toggles of the toggle center.
 */
public final class ApolloToggleService {
    public interface ToggleListener {
        void onChanged(IToggle toggle);
    }

    private static final ApolloToggleService INSTANCE = new ApolloToggleService();

    public static ApolloToggleService getInstance() {
        return INSTANCE;
    }

    public void addToggleListener(String name, ToggleListener listener) {
        Apollo.addToggleListener(name, listener::onChanged);
    }
}
