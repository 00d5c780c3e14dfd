package com.didi.sdk.business.api;

import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences;

/**
 * The last location fix, as the location SDK answers it (0,0 before the first), and the city the
 * driver is in, as the driver's info keeps it (null when none is kept).
 */
public final class LocationStore {
    private static final LocationStore INSTANCE = new LocationStore();

    public static LocationStore getInstance() {
        return INSTANCE;
    }

    public double getLatitude() {
        fortyoneasokecuer.Fix fix = fortyoneasokecuer.fortyonerrwxdazg().fortyonenfcwmc();
        return fix == null ? 0 : fix.fortyonerrwxdazg;
    }

    public double getLongitude() {
        fortyoneasokecuer.Fix fix = fortyoneasokecuer.fortyonerrwxdazg().fortyonenfcwmc();
        return fix == null ? 0 : fix.fortyoneavgyx;
    }

    public String getCityName() {
        String cityName = DriverInfoPreferences.getInstance(ContextProviderService.getInstance().getAppContext())
                .getString(DriverInfoPreferences.CURRENT_CITY_NAME_KEY, "");
        return cityName.isEmpty() ? null : cityName;
    }
}
