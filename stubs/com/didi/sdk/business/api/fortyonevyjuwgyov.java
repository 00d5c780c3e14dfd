package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Stand-in for the config center's configuration and its builder, under the names the app calls.
 * The built configuration holds the app, the host and the path it was given.
 */
public final class fortyonevyjuwgyov {
    private final Application app;
    private final String host;
    private final String path;

    private fortyonevyjuwgyov(Builder builder) {
        app = builder.app;
        host = builder.host;
        path = builder.path;
    }

    public static Builder fortyonerrwxdazg_2() {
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

        public Builder fortyonerrwxdazg(Application app) {
            this.app = app;
            return this;
        }

        public Builder fortyonerrwxdazg(String host) {
            this.host = host;
            return this;
        }

        public Builder fortyoneavgyx(String path) {
            this.path = path;
            return this;
        }

        public fortyonevyjuwgyov fortyonerrwxdazg() {
            return new fortyonevyjuwgyov(this);
        }
    }
}
