package com.didi.sdk.business.api;

import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences;

/**
 * The city the driver works in, as the driver's info keeps it.
 */
public final class CityHolder {
    private static final CityHolder INSTANCE = new CityHolder();

    public static CityHolder getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return DriverInfoPreferences.getInstance(ContextProviderService.getInstance().getAppContext())
                .getString(DriverInfoPreferences.CITY_ID_KEY, "");
    }
}
