/*
 * Builds each card's show and click event names from its name and sends them with an empty value
 * map; for hotMap these are hh_state_detect_hotmap_sw and hh_state_detect_hotmap_ck.
 */
package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.OmegaTracker

object StateDetectionTrack {
    @JvmField
    val hotMap = Card("hotmap")

    class Card(private val name: String) {
        fun trackShow() = OmegaTracker.getInstance().trackEvent("hh_state_detect_${name}_sw", emptyMap<String, Any>())

        fun trackClick() = OmegaTracker.getInstance().trackEvent("hh_state_detect_${name}_ck", emptyMap<String, Any>())
    }
}
