/*
 * Holds the log SDK's settings as one value that cannot change once built. A Builder gathers the
 * application, app key, URL, phone, user name and crash formatter through chained setters, and
 * each setter returns the same Builder. build() copies those fields once into a new LogConfig, and
 * its getters only read them back, so later setter calls do not reach a config that is already
 * built. No setter checks its argument, so any field left unset stays null in the built config.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the log SDK needs: the app, where crash reports go, who the driver is, and how a crash reads.
 */
public final class LogConfig {
    /**
     * Turns a thrown exception into the text a crash report carries; the config only stores it and
     * never calls it.
     */
    public interface CrashFormatter {
        String format(Throwable throwable);
    }

    private final Application application;
    private final String appKey;
    private final String url;
    private final String phone;
    private final String userName;
    private final CrashFormatter crashFormatter;

    private LogConfig(Builder builder) {
        application = builder.application;
        appKey = builder.appKey;
        url = builder.url;
        phone = builder.phone;
        userName = builder.userName;
        crashFormatter = builder.crashFormatter;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUrl() {
        return url;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public CrashFormatter getCrashFormatter() {
        return crashFormatter;
    }

    public static final class Builder {
        private Application application;
        private String appKey;
        private String url;
        private String phone;
        private String userName;
        private CrashFormatter crashFormatter;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setCrashFormatter(CrashFormatter crashFormatter) {
            this.crashFormatter = crashFormatter;
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current values, so one Builder can
         * produce several independent configs.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
