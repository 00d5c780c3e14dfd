/*
 * Sends the home page's simple tracking events. The reward-header click goes through the shared
 * instance, and the message guide's show and click go through static calls.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

class HomeTrackUtil private constructor() {
    fun trackRewardHeaderClick() = OmegaTracker.getInstance().trackSimpleEvent("hh_home_reward_all_ck")

    companion object {
        @JvmStatic
        val instance = HomeTrackUtil()

        @JvmStatic
        fun trackGuideShow() = OmegaTracker.getInstance().trackSimpleEvent("hh_home_msg_guide_sw")

        @JvmStatic
        fun trackGuideClick() = OmegaTracker.getInstance().trackSimpleEvent("hh_home_msg_guide_ck")
    }
}
