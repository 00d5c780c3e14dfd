/*
 * Reads the anti-cheat toggle from the toggle SDK at each call, through one shared instance, and
 * caches no value.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didichuxing.apollo.sdk.Apollo

class BroadOrderConfigApi private constructor() {
    fun isAntiCheatEnabled() = Apollo.getToggle(ANTI_CHEAT_TOGGLE).allow()

    companion object {
        const val ANTI_CHEAT_TOGGLE = "kfdriver_broadorder_anti_cheat"
        private val api = BroadOrderConfigApi()

        @JvmStatic
        fun getInstance() = api
    }
}
