/*
 * Logs at info level; @JvmStatic lets Java call log statically.
 */
package com.didi.onehybrid.util.log

import android.util.Log

object FusionLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
