package com.didi.sdk.business.api;

/**
 * The business log of a module; its lines go to the app's log.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        AppLog.getInstance().info(tag, message);
    }
}
