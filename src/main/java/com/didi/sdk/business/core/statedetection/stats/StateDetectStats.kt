package com.didi.sdk.business.core.statedetection.stats

import com.didi.sdk.business.api.OmegaTracker

/**
 * Tracks the state-detection cards: a show, or, with a button label, a click.
 */
object StateDetectStats {
    @JvmStatic
    @JvmOverloads
    fun track(block: Int, type: Int, button: String? = null) {
        val values = mutableMapOf<String, Any?>("block" to block, "type" to type)
        if (button == null) {
            OmegaTracker.getInstance().trackEvent("hh_state_detect_card_sw", values)
        } else {
            values["button"] = button
            OmegaTracker.getInstance().trackEvent("hh_state_detect_card_ck", values)
        }
    }
}
