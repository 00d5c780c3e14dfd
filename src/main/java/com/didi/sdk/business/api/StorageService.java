/*
 * Declares named key-value storages: read-only Storage and WritableStorage, which adds writes. It
 * has overloads that also take an Rx-support flag, plus the StorageConfig the implementation runs
 * with.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Named key-value storages; the program supplies the implementation through SPI.
 */
@ServiceInterface
public interface StorageService {
    void setConfig(StorageConfig storageConfig);

    StorageConfig getConfig();

    Storage getStorage(String name);

    Storage getStorage(String name, boolean withRxSupport);

    WritableStorage getWritableStorage(String name);

    WritableStorage getWritableStorage(String name, boolean withRxSupport);

    interface Storage {
        boolean getBoolean(String key, boolean defaultValue);
    }

    interface WritableStorage extends Storage {
        void putBoolean(String key, boolean value);
    }
}
