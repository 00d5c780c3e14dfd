/*
 * Sends plain messages through AppLog at info level under the fixed tag LogProxy. Errors skip
 * AppLog and go straight to Android's Logcat with the caller's tag and the stack trace.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The business log for modules that log through a proxy.
 */
public final class LogProxy {
    private static final String TAG = "LogProxy";
    private static final LogProxy INSTANCE = new LogProxy();

    public static LogProxy instance() {
        return INSTANCE;
    }

    public void log(String message) {
        AppLog.getInstance().info(TAG, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
