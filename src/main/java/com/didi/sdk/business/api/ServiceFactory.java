/*
 * Loads the StorageService implementation once, when the single instance is created, and hands out
 * writable storages by name; each call goes straight to that service's getWritableStorage.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Storages from the StorageService that the program supplies through SPI.
 */
public final class ServiceFactory implements KVStorageServiceProvider {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private final StorageService storageService = ServiceLoader.load(StorageService.class).get();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public StorageService.WritableStorage getStorage(String name) {
        return storageService.getWritableStorage(name);
    }
}
