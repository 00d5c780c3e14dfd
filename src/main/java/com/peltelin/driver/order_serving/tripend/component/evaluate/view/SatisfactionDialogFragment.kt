/*
 * Builds a title and one button per non-null choice from the FeedbackSatisfaction under
 * data_feedbackSatisfaction, with the order id under order_id. Each tap goes through
 * EvaluateDialogFragment.submit, which, when errno is 0, tells this dialog's listener and
 * dismisses this dialog.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.view.dialog.hh.style.setupSecondaryButton
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/**
 * The satisfaction question with a button per choice; a tap submits that choice. Null choices are
 * skipped.
 */
class SatisfactionDialogFragment : BaseDialogFragment() {
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The cast throws if the entry is missing or is not a FeedbackSatisfaction.
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val oid = args.getString("order_id")
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = satisfaction.titleEvaluate })
            // Buttons follow the list order; an empty list shows the title alone, with nothing to
            // submit.
            satisfaction.contentEvaluateCollection.filterNotNull().forEach { choice ->
                addView(Button(context).apply {
                    text = choice.iconText
                    setupSecondaryButton()
                    // Each button captures its own choice, so a tap sends that choice's state;
                    // passing this fragment makes submit close this dialog.
                    setOnClickListener { EvaluateDialogFragment.submit(oid, choice.stateEvaluate, listener, this@SatisfactionDialogFragment) }
                })
            }
        }
    }
}
