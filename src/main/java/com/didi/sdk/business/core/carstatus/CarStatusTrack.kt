/*
 * Sends tracking events for the boom intercept dialog: one when it is shown and one per button
 * tap, each carrying the pop type as a string.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.OmegaTracker

object CarStatusTrack {
    @JvmStatic
    fun trackBoomDialogShow(popType: Int) {
        OmegaTracker.getInstance().track("hh_dri_boom_intercept_sw", mapOf("pop_type" to popType.toString()))
    }

    @JvmStatic
    fun trackBoomDialogClick(popType: Int, buttonText: String) {
        OmegaTracker.getInstance().track("hh_dri_boom_intercept_ck", mapOf("pop_type" to popType.toString(), "button" to buttonText))
    }
}
