package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.common.config.NavigationConfig;
import com.didi.nav.sdk.driver.trip.impl.TripContract;

/**
 * A trip with the navigation config it was made with.
 */
public class TripBase implements TripContract.Trip {
    private final NavigationConfig config;

    public TripBase(NavigationConfig config) {
        this.config = config;
    }

    @Override
    public NavigationConfig getConfig() {
        return config;
    }
}
