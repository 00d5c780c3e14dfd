package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Stand-in for the config center's configuration and its builder.
 * The built configuration holds the app, the host and the path it was given.
 */
public final class ConfigCenterOptions {
    private final Application app;
    private final String host;
    private final String path;

    private ConfigCenterOptions(Builder builder) {
        app = builder.app;
        host = builder.host;
        path = builder.path;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Application app() {
        return app;
    }

    public String host() {
        return host;
    }

    public String path() {
        return path;
    }

    public static final class Builder {
        private Application app;
        private String host;
        private String path;

        public Builder app(Application app) {
            this.app = app;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public ConfigCenterOptions build() {
            return new ConfigCenterOptions(this);
        }
    }
}
