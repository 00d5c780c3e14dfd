/*
 * Shows the header card's title and subtitle. bind sets both from the model, while bindPartial
 * changes only the fields whose keys, TITLE and SUB_TITLE, appear in the payload map.
 */
package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * The home header card: a title and a subtitle.
 */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val subTitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title
        subTitleView.text = info.subTitle
    }

    /**
     * Updates only what the payload names: "title" and "subTitle".
     */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // The check uses containsKey rather than null, so a key mapped to null clears its text
        // while an absent key leaves it as it is. A value that is not a CharSequence throws
        // ClassCastException.
        if (payloads.containsKey(TITLE)) titleView.text = payloads[TITLE] as CharSequence?
        if (payloads.containsKey(SUB_TITLE)) subTitleView.text = payloads[SUB_TITLE] as CharSequence?
    }

    companion object {
        const val TITLE = "title"
        const val SUB_TITLE = "subTitle"
    }
}
