/*
 * Builds its view in code from arguments, so it must be created with a Bundle; requireArguments
 * throws without one. When is_evaluated is 1 it shows only the choice's explain text; otherwise it
 * shows the icon text and a submit button. The companion's submit sends the state and, only when
 * errno is 0, tells the listener and closes the given dialog; SatisfactionDialogFragment reuses
 * it.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.view.dialog.hh.style.setupPrimaryButton
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackUploader

/**
 * One satisfaction choice: what it says, and, until the trip is evaluated, a button that submits it.
 */
class EvaluateDialogFragment : BaseDialogFragment() {
    /**
     * Set before the dialog shows; a fragment re-created by the system starts with none, and
     * submit then skips the callback.
     */
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The cast throws if the entry is missing or is not a ContentEvaluate.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        // Any value but 1, including a missing key read as 0, counts as not evaluated.
        val evaluated = args.getInt("is_evaluated") == 1
        val oid = args.getString("order_id")
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = if (evaluated) content.explainText else content.iconText })
            if (!evaluated) {
                addView(Button(context).apply {
                    id = R.id.evaluate_submit
                    setText(R.string.hh_main_evaluate_submit)
                    setupPrimaryButton()
                    // The listener property is read at click time, so one set after the view is
                    // built is still used.
                    setOnClickListener { submit(oid, content.stateEvaluate, listener, this@EvaluateDialogFragment) }
                })
            }
        }
    }

    companion object {
        /**
         * Submits the choice; on success the listener hears of it and the dialog closes.
         */
        internal fun submit(oid: String?, state: Int, listener: SubCommitListener?, dialog: BaseDialogFragment) {
            FeedbackUploader().submitEvaluation(oid, state, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                    // A null result or any nonzero errno keeps the dialog open and tells no one.
                    if (result?.errno == 0) {
                        listener?.onSubmitCommit()
                        dialog.dismissAllowingStateLoss()
                    }
                }

                // Errors are dropped, so the dialog and its button stay as they were.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
    }
}
