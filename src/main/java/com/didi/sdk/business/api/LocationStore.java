package com.didi.sdk.business.api;

import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationManager;

/**
 * The last location fix, as the location SDK answers it (0,0 before the first), and the city the
 * driver is in, as the driver's info keeps it (null when none is kept).
 */
public final class LocationStore {
    private static final LocationStore INSTANCE = new LocationStore();

    public static LocationStore getInstance() {
        return INSTANCE;
    }

    /**
     * The last fix, or null before the first.
     */
    public DIDILocation getLastLocation() {
        return LocationManager.getInstance(ContextProviderService.getInstance().getAppContext()).getLastLocation();
    }

    public double getLatitude() {
        DIDILocation location = getLastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        DIDILocation location = getLastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    public String getCityName() {
        String cityName = DriverInfoPreferences.getInstance(ContextProviderService.getInstance().getAppContext())
                .getString(DriverInfoPreferences.CURRENT_CITY_NAME_KEY, "");
        return cityName.isEmpty() ? null : cityName;
    }
}
