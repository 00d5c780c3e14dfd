package com.didi.sdk.business.api;

/**
 * The app's entry to the map SDK: holds the config it was started with.
 */
public final class MapSdk {
    private static final MapSdk INSTANCE = new MapSdk();

    private volatile MapConfig config;

    public static MapSdk getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    public MapConfig getConfig() {
        return config;
    }
}
