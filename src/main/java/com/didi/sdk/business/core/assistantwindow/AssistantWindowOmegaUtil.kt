/*
 * Reports dock events to the shared OmegaTracker, each method sending its own fixed event name
 * with page, dock_status and dock_status_sub passed through unchanged; @JvmStatic lets Java call
 * them on the class directly.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker
import kotlin.jvm.JvmStatic

class AssistantWindowOmegaUtil {
    companion object {

        @JvmStatic
        fun trackDockSw(page: String,dock_status: String,dock_status_sub: String){
            OmegaTracker.getInstance().track("hh_dri_dock_sw",
                    mapOf(
                        "page" to page,
                        "dock_status" to dock_status,
                        "dock_status_sub" to dock_status_sub))
        }

        /**
         * Builds the same attribute map as trackDockSw, so key changes must be made in both.
         */
        @JvmStatic
        fun trackDockCk(page: String,dock_status: String,dock_status_sub: String){
            OmegaTracker.getInstance().track("hh_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub))
        }

    }
}
