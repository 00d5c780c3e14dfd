package com.didi.nav.sdk.driver.trip.impl;

import com.didi.nav.sdk.common.config.NavigationConfig;

/**
 * The driver's trip as the navigation SDK sees it.
 */
public interface TripContract {
    interface Trip {
        NavigationConfig getConfig();
    }
}
