/*
 * Forwards the storage service to StorageManager. Configuration goes through its static setConfig
 * and getConfig, so every instance shares one config, while each storage request builds a new
 * StorageManager and calls create.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.foundation.storage.core.manager.StorageManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered as the provider of the StorageService interface.
 */
@ServiceProvider(value = StorageService.class)
public class StorageServiceImpl implements StorageService {

    @Override
    public void setConfig(StorageConfig storageConfig) {
        StorageManager.setConfig(storageConfig);
    }

    @Override
    public StorageConfig getConfig() {
        return StorageManager.getConfig();
    }

    @Override
    public StorageService.Storage getStorage(String name) {
        // Returns a WritableStorage typed as the read-only Storage, so both overloads yield the
        // same kind of object.
        return getWritableStorage(name);
    }

    @Override
    public StorageService.Storage getStorage(String name, boolean withRxSupport) {
        return getWritableStorage(name, withRxSupport);
    }

    @Override
    public StorageService.WritableStorage getWritableStorage(String name) {
        return new StorageManager().create(name);
    }

    @Override
    public StorageService.WritableStorage getWritableStorage(String name, boolean withRxSupport) {
        return new StorageManager().create(name, withRxSupport);
    }
}
