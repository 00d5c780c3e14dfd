package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/**
 * Stand-in for the location SDK: it answers the last fix set on it (null before the first). The
 * device's positioning is not rebuilt.
 */
public final class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    private volatile DIDILocation lastLocation;

    public static LocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(DIDILocation location) {
        lastLocation = location;
    }
}
