/*
 * A ScrollView whose height is capped at maxH pixels, taken from the maxHeight XML attribute or
 * setMaxHeight; 0 or less leaves measuring unchanged.
 */
package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

import com.peltelin.driver.R

class MaxHeightScrollView(context: Context, attributes: AttributeSet?, defStyleAttr: Int) :
        ScrollView(context, attributes, defStyleAttr) {

    var maxH: Int = 0

    init {
        context.obtainStyledAttributes(
                attributes, R.styleable.MaxHeightScrollView).apply {
            maxH = getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxH)
            recycle()
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Swapping the parent's spec for AT_MOST maxH lets short content stay short while taller
        // content scrolls within maxH.
        val heightSpec = if (maxH > 0)
            View.MeasureSpec.makeMeasureSpec(maxH, View.MeasureSpec.AT_MOST)
        else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * No re-layout is requested here, so the new cap takes effect on the next measure pass.
     */
    fun setMaxHeight(height: Int) {
        this.maxH = height
    }
}
