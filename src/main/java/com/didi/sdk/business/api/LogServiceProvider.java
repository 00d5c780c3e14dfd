package com.didi.sdk.business.api;

/**
 * The business log service; its lines go to the app's log.
 */
public final class LogServiceProvider {
    private static final String TAG = "BusinessLog";
    private static final LogService SERVICE = new LogService();

    public static LogService getLogService() {
        return SERVICE;
    }

    public static final class LogService {
        public void info(String message) {
            info(TAG, message);
        }

        public void info(String tag, String message) {
            AppLog.getInstance().info(tag, message);
        }
    }
}
