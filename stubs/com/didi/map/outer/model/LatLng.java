package com.didi.map.outer.model;

/**
 * Stand-in for the navigation engine's point: it holds the latitude and longitude given.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
