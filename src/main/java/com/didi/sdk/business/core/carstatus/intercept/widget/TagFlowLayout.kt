/*
 * Shows a list of tag texts as plain TextViews that wrap into rows like words. Setting the list
 * rebuilds the children. onMeasure walks the rows to size the view, and onLayout walks the same
 * rows again to place each child. Both passes use one gap between tags and between rows, and they
 * must wrap by the same rule.
 */
package com.didi.sdk.business.core.carstatus.intercept.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo

/**
 * Lays its tags out left to right, starting a new row when one is full.
 */
class TagFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * 4dp converted to pixels, truncated toward zero.
     */
    private val gap = (4 * resources.displayMetrics.density).toInt()

    /**
     * Only assignment rebuilds the views, and a null list leaves the layout empty. Editing the
     * list's contents afterwards changes nothing on screen.
     */
    var adapter: MutableList<TagInfo>? = null
        set(value) {
            field = value
            removeAllViews()
            value?.forEach { tag ->
                addView(TextView(context).apply {
                    text = tag.text
                    setTextColor(context.getColor(R.color.color_FA6528))
                    setBackgroundResource(R.color.hh_tag_background)
                })
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unspecified width reports size 0, which is read here as no limit, so every tag stays
        // on one row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: Int.MAX_VALUE
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A row wraps only when it already holds a tag, so a tag wider than the row sits alone
            // on its own row. Example: with maxWidth 100, gap 4 and tags 60 and 50 wide, the
            // second tag would end at 114, so it starts row two at y = first height + 4.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            // x carries a trailing gap, which is subtracted so the widest row is measured without
            // it.
            widest = maxOf(widest, x - gap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The height is the top of the last row plus that row's height, with no trailing gap.
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Wrapping here uses the width actually given, r - l, which can differ from the width
            // used in measuring.
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
