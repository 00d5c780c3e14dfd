/*
 * Joins TripBase with the TripContract.Trip interface, adding no members of its own beyond the
 * constructor.
 */
package com.didi.nav.sdk.driver.trip.impl;

import com.didi.nav.sdk.common.config.NavigationConfig;
import com.didi.nav.sdk.driver.order.trip.TripBase;

public class TripImpl extends TripBase implements TripContract.Trip {

    /**
     * Hands the navigation configuration straight to the TripBase constructor.
     */
    public TripImpl(NavigationConfig configure) {
        super(configure);
    }
}
