package com.didi.sdk.business.api;

/**
 * Stand-in for the config center's environment: the host that
 * configuration is fetched from, taken from the setting "config.host" (empty when unset).
 */
public final class ConfigCenterEnv {
    private static final ConfigCenterEnv INSTANCE = new ConfigCenterEnv();

    public static ConfigCenterEnv getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        return System.getProperty("config.host", "");
    }
}
