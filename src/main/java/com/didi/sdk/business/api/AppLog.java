package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log: writes android.util.Log, and holds the log config that start-up gives it.
 */
public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();

    private volatile LogConfig config;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public void setConfig(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
