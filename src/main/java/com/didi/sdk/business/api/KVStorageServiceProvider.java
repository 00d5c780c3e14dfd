package com.didi.sdk.business.api;

/**
 * Hands out named key-value storages.
 */
public interface KVStorageServiceProvider {
    StorageService.WritableStorage getStorage(String name);
}
