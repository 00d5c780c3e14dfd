/*
 * Logs one click on the trip-end evaluation, with the chosen state as its state value.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.OmegaTracker

object EvaluateTracker {
    @JvmStatic
    fun trackEvaluateClick(stateEvaluate: Int) {
        OmegaTracker.getInstance().trackEvent("hh_trip_end_evaluate_ck", mapOf("state" to stateEvaluate))
    }
}
