package com.didi.sdk.business.api;

/**
 * The last location fix and its city, as the location service reports them.
 */
public final class LocationStore {
    private static final LocationStore INSTANCE = new LocationStore();

    private volatile double latitude;
    private volatile double longitude;
    private volatile String cityName;

    public static LocationStore getInstance() {
        return INSTANCE;
    }

    public void update(double latitude, double longitude, String cityName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }
}
