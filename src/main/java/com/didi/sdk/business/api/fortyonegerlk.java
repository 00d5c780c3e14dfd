package com.didi.sdk.business.api;

/**
 * The business log, under the names its callers use.
 */
public final class fortyonegerlk {
    private static final fortyonegerlk INSTANCE = new fortyonegerlk();

    public static fortyonegerlk fortyonerrwxdazg() {
        return INSTANCE;
    }

    public void fortyoneccccfiyy(String tag, String message) {
        AppLog.getInstance().info(tag, message);
    }
}
