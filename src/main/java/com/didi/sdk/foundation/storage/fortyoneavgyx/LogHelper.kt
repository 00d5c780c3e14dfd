package com.didi.sdk.foundation.storage.fortyoneavgyx

import android.util.Log
import com.didi.sdk.business.api.LogProxy
import com.didi.sdk.foundation.storage.core.manager.StorageManager

/**
 * Log utils: routes to the business log proxy, or to the system log when debug is enabled.
 */
object LogHelper {

    fun d(tag: String, msg: String, systemLog: Boolean) {
        if (!systemLog) {
            // Tag and message are joined with one space here; error() passes them separately.
            LogProxy.instance().log("$tag $msg")
        } else {
            // With debug disabled, system-log messages are silently dropped, not sent to the
            // proxy.
            if (StorageManager.instance.config().isDebugEnabled()) {
                Log.d(tag, msg)
            }
        }
    }

    fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            LogProxy.instance().error(tag, msg, throwable)
        } else {
            if (StorageManager.instance.config().isDebugEnabled()) {
                Log.e(tag, msg, throwable)
            }
        }
    }

}
