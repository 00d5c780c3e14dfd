package com.didi.sdk.business.api;

/**
 * How the storage module runs: whether it writes its own debug lines to Logcat.
 */
public final class StorageConfig {
    private final boolean debugEnabled;

    public StorageConfig(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
}
