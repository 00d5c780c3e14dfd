package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * Reads a toggle now and tells the listener of each later change; a toggle the center drops
 * reads as off.
 */
public final class ApolloManager {
    public interface ToggleListener {
        void onChanged(IToggle toggle);
    }

    private static final ApolloManager INSTANCE = new ApolloManager();

    public static ApolloManager getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, ToggleListener listener) {
        Apollo.addToggleListener(name, toggle -> listener.onChanged(toggle != null ? toggle : new Toggle(false)));
        return Apollo.getToggle(name);
    }
}
