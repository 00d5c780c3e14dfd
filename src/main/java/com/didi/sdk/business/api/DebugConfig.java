package com.didi.sdk.business.api;

/**
 * Whether this is a debug build, as BusinessConfig tells it.
 */
public final class DebugConfig {
    private static final DebugConfig INSTANCE = new DebugConfig();

    public static DebugConfig get() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return BusinessConfig.instance.isDebug();
    }
}
