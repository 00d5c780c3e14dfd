/*
 * Holds the map SDK's start settings as one value that cannot change once built. The Builder's
 * chained setters record the application, the source type and a DriverInfoProvider. build() copies
 * them into a new MapConfig, so later Builder changes leave earlier configs alone, and nothing
 * checks for fields left null.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map SDK is started with: the app, its source type and where the driver's info comes from.
 */
public final class MapConfig {
    /**
     * A callback rather than a stored value, so whoever holds the config gets the driver's info as
     * it is at the moment getDriverInfo is called.
     */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    private final Application app;
    private final SourceType sourceType;
    private final DriverInfoProvider driverInfoProvider;

    private MapConfig(Builder builder) {
        app = builder.app;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public Application getApp() {
        return app;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    public static final class Builder {
        private Application app;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
