/*
 * Sends a message-item exposure event to the tracker, with EVENT_ID_PREFIX in front of the event
 * name.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.OmegaTracker
import kotlin.jvm.JvmStatic

object HHMsgOmegaUtil {

    private val EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun trackMsgItemSw(page: String?, statisticsContent: String?) {
        val map = HashMap<String, String>()
        // Null arguments are left out of the map.
        page?.let { map["page"] = it }
        statisticsContent?.let { map["statistics_content"] = it }
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", map)
    }

}
