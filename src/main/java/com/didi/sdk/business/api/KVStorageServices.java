package com.didi.sdk.business.api;

/**
 * The key-value storages of the app.
 */
public final class KVStorageServices {
    private KVStorageServices() {
    }

    public static KVStorageServiceProvider getProvider() {
        return ServiceFactory.getInstance();
    }
}
