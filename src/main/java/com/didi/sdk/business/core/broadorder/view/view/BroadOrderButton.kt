package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A grab-page button: its text and a smaller line under it (hidden until shown), centred, in the
 * layout's android:textColor. State 2 is active.
 */
class BroadOrderButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val textView = TextView(context)
    val subMsgView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        val textColor = attributes.getColorStateList(0)
        attributes.recycle()
        for (view in listOf(textView, subMsgView)) {
            view.gravity = Gravity.CENTER
            textColor?.let { view.setTextColor(it) }
            addView(view)
        }
        // The smaller line has no text of its own; shown empty, it would push the label up.
        subMsgView.visibility = GONE
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setState(state: Int) {
        isEnabled = state == STATE_ACTIVE
    }

    fun setSubMsgVisible(visibility: Int) {
        subMsgView.visibility = visibility
    }

    companion object {
        const val STATE_ACTIVE = 2
    }
}
