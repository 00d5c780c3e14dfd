package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Follows a toggle: the listener hears its current state at once and each change after; a toggle
 * the center does not have reads as off.
 */
public final class ApolloApi {
    public interface ToggleListener {
        void onChanged(IToggle toggle);
    }

    private static final ApolloApi INSTANCE = new ApolloApi();

    public static ApolloApi getInstance() {
        return INSTANCE;
    }

    public void addToggleListener(String name, ToggleListener listener) {
        listener.onChanged(ApolloManager.getInstance().getToggle(name, listener::onChanged));
    }
}
