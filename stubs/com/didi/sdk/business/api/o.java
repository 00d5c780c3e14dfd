package com.didi.sdk.business.api;

/**
 * Stand-in for the config center's environment, under the name the app calls: the host that
 * configuration is fetched from, taken from the setting "config.host" (empty when unset).
 */
public final class o {
    private static final o INSTANCE = new o();

    public static o fortyonerrwxdazg() {
        return INSTANCE;
    }

    public String fortyoneryyphbjak() {
        return System.getProperty("config.host", "");
    }
}
