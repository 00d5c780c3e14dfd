/*
 * Reports the outcome of a grab or a refusal to the driver: a refusal as a toast, a failed grab as
 * a dialog with one button. Both prefer the server's errmsg and fall back to a bundled string when
 * the result or its message is null. Both do nothing without an activity.
 */
package com.didi.sdk.business.core.broadorder.view.util

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.view.R

/**
 * Tells the driver how a grab or a refusal ended.
 */
class BroadOrderDialogHelper private constructor() {
    fun showRefuseResult(activity: FragmentActivity?, result: BroadOrderRefuseResponse?) {
        // With no activity there is no context for the fallback string, so nothing is shown.
        activity ?: return
        ToastService.getInstance().showToast(result?.errmsg ?: activity.getString(R.string.hh_broadorder_refused))
    }

    companion object {
        private val helper = BroadOrderDialogHelper()

        @JvmStatic
        fun getInstance() = helper

        @JvmStatic
        fun showStriveFailedDialog(activity: FragmentActivity?) = showStriveFailedDialog(activity, null)

        @JvmStatic
        fun showStriveFailedDialog(activity: FragmentActivity?, result: BroadOrderStriveResult?) {
            // A finishing activity is skipped as well, so no dialog opens on a page that is going
            // away.
            if (activity == null || activity.isFinishing) return
            // The positive button has a null listener, so tapping it only dismisses the dialog.
            AlertDialog.Builder(activity)
                .setMessage(result?.errmsg ?: activity.getString(R.string.hh_broadorder_strive_failed))
                .setPositiveButton(R.string.hh_broadorder_known, null)
                .show()
        }
    }
}
