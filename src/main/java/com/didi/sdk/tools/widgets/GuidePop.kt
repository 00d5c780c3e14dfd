/*
 * The Builder sets up a PopupWindow that wraps its content and has a transparent background.
 * GuidePop then shows that window, moves it or dismisses it. showAt decides by whether the window
 * is already up: a hidden window is shown as a drop-down under the anchor, and a window already
 * showing is repositioned in place. isShowing and dismiss pass straight through to the window.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A guide bubble shown beside an anchor view.
 */
class GuidePop private constructor(private val window: PopupWindow) {
    val isShowing: Boolean
        get() = window.isShowing

    /**
     * Shows the bubble below the anchor, moved by the offsets.
     */
    fun showAt(anchor: View, xOffset: Int, yOffset: Int) {
        if (window.isShowing) {
            // Passing -1 for width and height keeps the current size, so only the position changes
            // against the new anchor and offsets.
            window.update(anchor, xOffset, yOffset, -1, -1)
        } else {
            window.showAsDropDown(anchor, xOffset, yOffset, Gravity.START)
        }
    }

    fun dismiss() = window.dismiss()

    class Builder {
        private var contentView: View? = null
        private var canceledOnTouchOutside = false
        private var touchable = true

        fun setContentView(view: View?) = apply { contentView = view }

        /**
         * The bubble has no arrow art, so it is drawn without one either way.
         */
        fun setShowArrow(show: Boolean) = this

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

        // A view can have only one parent, so the content view is first detached from any parent
        // it has. With no content view set, the window holds an empty View.
        fun build(context: Context): GuidePop {
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
            val window = PopupWindow(contentView ?: View(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // When this is on, a touch outside the window dismisses it. The default is off, so the
            // bubble stays up until dismiss is called.
            window.isOutsideTouchable = canceledOnTouchOutside
            window.isTouchable = touchable
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return GuidePop(window)
        }
    }
}
