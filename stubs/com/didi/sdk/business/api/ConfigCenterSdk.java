package com.didi.sdk.business.api;

/**
 * Stand-in for the config center itself: it keeps the configuration
 * that it is started with. Fetching configuration from a server is the SDK's and is not rebuilt.
 */
public final class ConfigCenterSdk {
    private static final ConfigCenterSdk INSTANCE = new ConfigCenterSdk();

    private volatile ConfigCenterOptions config;

    public static ConfigCenterSdk getInstance() {
        return INSTANCE;
    }

    public void init(ConfigCenterOptions config) {
        this.config = config;
    }

    public ConfigCenterOptions config() {
        return config;
    }
}
