/*
 * Reports logout-related tracking events through the OmegaTracker singleton: one event with a
 * scene code and optional params, and one success event with no params.
 */
package com.didi.sdk.foundation.passport.fortyonerrwxdazg

import com.didi.sdk.business.api.OmegaTracker

class PassportTrackUtil {
    companion object {
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // A null params is still stored in the map under the "params" key.
            val eventParamMap = hashMapOf("scene" to scene, "params" to params)
            OmegaTracker.getInstance().trackEvent("tech_kickoff_report", eventParamMap)
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            OmegaTracker.getInstance().trackSimpleEvent("hh_driver_login_en")
        }
    }
}
