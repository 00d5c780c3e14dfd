package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log: writes android.util.Log, and applies the log config that start-up gives it: an
 * uncaught throwable is written with the config's crash formatter, then handed on to the handler
 * that was there before.
 */
public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static final String CRASH_TAG = "AppLog";

    private volatile LogConfig config;
    private volatile Thread.UncaughtExceptionHandler previousHandler;
    private final Thread.UncaughtExceptionHandler crashHandler = (thread, throwable) -> {
        LogConfig current = config;
        LogConfig.CrashFormatter formatter = current == null ? null : current.getCrashFormatter();
        Log.e(CRASH_TAG, formatter != null ? formatter.format(throwable) : Log.getStackTraceString(throwable));
        Thread.UncaughtExceptionHandler previous = previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    };

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfig(LogConfig config) {
        this.config = config;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != crashHandler) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    public LogConfig getConfig() {
        return config;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
