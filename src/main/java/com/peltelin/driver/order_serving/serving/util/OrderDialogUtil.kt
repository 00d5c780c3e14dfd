/*
 * Shows a confirm dialog whose positive button hands the order id to the serving manager's
 * canceller.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.AlertDialog
import android.content.Context
import com.didi.sdk.business.api.serving.ServingManager
import com.peltelin.driver.R

/**
 * Asks the driver to confirm cancelling an order.
 */
object OrderDialogUtil {
    @JvmStatic
    fun show(context: Context?, oid: String?) {
        // A null context shows nothing.
        context ?: return
        // The id is passed as given, even when null; the negative button has no listener, so it
        // only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.hh_main_cancel_order_confirm)
            .setPositiveButton(R.string.hh_main_cancel_order) { _, _ -> ServingManager.getInstance().canceller.cancel(oid) }
            .setNegativeButton(R.string.hh_cancel, null)
            .show()
    }
}
