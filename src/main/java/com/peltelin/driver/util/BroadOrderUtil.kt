/*
 * Stores the given order key under one key in a private preferences file, replacing any earlier
 * value.
 */
package com.peltelin.driver.util

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * Remembers the broad order the driver last acted on.
 */
object BroadOrderUtil {
    const val PREFERENCES = "broad_order"
    const val KEY_LAST_ORDER = "last_order_key"

    @JvmStatic
    fun saveOrderId(orderKey: String?) {
        // apply writes in the background; putting a null string removes the entry.
        ContextProviderService.getInstance().appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(KEY_LAST_ORDER, orderKey).apply()
    }
}
