/*
 * Builds an icon-over-text column in code and keeps the question id and answer state it was bound
 * with, so a click handler can read which answer the view stands for.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * One choice of the evaluation block: an icon over a text. It keeps the answer it stands for.
 */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    val iconView = NetImageView(context, null)
    val textView = TextView(context)

    /**
     * oid can be set from outside, unlike questionId and answerState, which only setQuestionAnswer
     * changes.
     */
    var oid: String? = null
    var questionId: String? = null
        private set
    var answerState = 0
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(iconView)
        addView(textView)
    }

    fun setQuestionAnswer(status: Int, answerState: Int, answerText: String?, questionId: String?) {
        this.answerState = answerState
        this.questionId = questionId
        // Status 1 selects the view and any other value clears it, so rebinding always resets the
        // selection from the data.
        isSelected = status == 1
        textView.text = answerText
    }

    fun setContentText(text: String?) {
        textView.text = text
    }

    fun setEvaluateIcon(stateEvaluate: Int, iconUrl: String?) {
        // The state is stored as the icon's tag so a handler can read it back from the view.
        iconView.tag = stateEvaluate
        iconView.loadImage(iconUrl)
    }

    fun setContentTextColor(colorRes: Int) {
        // colorRes must be a color resource id; getColor throws if none is found.
        textView.setTextColor(context.getColor(colorRes))
    }
}
