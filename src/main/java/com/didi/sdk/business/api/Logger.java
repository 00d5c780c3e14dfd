/*
 * Passes each tagged line unchanged to AppLog's info level, through one shared instance.
 */
package com.didi.sdk.business.api;

/**
 * The business log.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        AppLog.getInstance().info(tag, message);
    }
}
