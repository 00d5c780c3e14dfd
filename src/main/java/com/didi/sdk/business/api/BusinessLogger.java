package com.didi.sdk.business.api;

/**
 * The business log of a module; its lines go to the app's log.
 */
public final class BusinessLogger {
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        AppLog.getInstance().info(tag, message);
    }
}
