package com.didichuxing.bigdata.dp.locsdk;

/**
 * Stand-in for the location SDK's fix.
 */
public class DIDILocation {
    private final double latitude;
    private final double longitude;

    public DIDILocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
