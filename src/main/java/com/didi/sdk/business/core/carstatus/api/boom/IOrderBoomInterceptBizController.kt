/*
 * Declares a contract for reporting an interception state and accepting a nullable listener that
 * receives button clicks as an int type plus a Bundle.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    fun isIntercepted(): Boolean

    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {
        /**
         * The key's value is identical to its constant name.
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
