package com.didi.sdk.business.api;

/**
 * The business log service; its lines go to the app's log.
 */
public final class LogService {
    private static final String TAG = "BusinessLog";
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        info(TAG, message);
    }

    public void info(String message) {
        info(TAG, message);
    }

    public void info(String tag, String message) {
        AppLog.getInstance().info(tag, message);
    }
}
