/*
 * A vertical LinearLayout that creates two TextViews in code, with the origin above the
 * destination. bind copies an order's from and to addresses into them and can be called again for
 * each new order.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.model.BroadOrder

/**
 * The offered order's card: where it starts and where it goes.
 */
class SerialOrderCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val fromView = TextView(context)
    val toView = TextView(context)

    init {
        orientation = VERTICAL
        addView(fromView)
        addView(toView)
    }

    fun bind(order: BroadOrder) {
        fromView.text = order.mFromAddress
        toView.text = order.mToAddress
    }
}
