package com.didi.sdk.business.api;

import android.app.Application;

/**
 * A log config supplied from outside the app's start; when one is set it replaces the built one.
 */
public final class LogProvider {
    private static final LogProvider INSTANCE = new LogProvider();

    private volatile LogConfig config;

    public static LogProvider getInstance() {
        return INSTANCE;
    }

    public void setConfig(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig(Application app) {
        return config;
    }
}
