/*
 * Sends info lines to the app log under the OrderServing tag.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.AppLog

object OrderServingLogger {
    private const val TAG = "OrderServing"

    @JvmStatic
    fun log(message: String) = AppLog.getInstance().info(TAG, message)
}
