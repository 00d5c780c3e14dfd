package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A grab-page button: its text and a smaller line under it. State 2 is active.
 */
class BroadOrderButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val textView = TextView(context)
    val subMsgView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(textView)
        addView(subMsgView)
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
