package com.didi.sdk.business.api;

/**
 * Stand-in for the config center itself, under the name the app calls: it keeps the configuration
 * that it is started with. Fetching configuration from a server is the SDK's and is not rebuilt.
 */
public final class fortyoneqklsjyf {
    private static final fortyoneqklsjyf INSTANCE = new fortyoneqklsjyf();

    private volatile fortyonevyjuwgyov config;

    public static fortyoneqklsjyf fortyonerrwxdazg() {
        return INSTANCE;
    }

    public void fortyonerrwxdazg(fortyonevyjuwgyov config) {
        this.config = config;
    }

    public fortyonevyjuwgyov config() {
        return config;
    }
}
