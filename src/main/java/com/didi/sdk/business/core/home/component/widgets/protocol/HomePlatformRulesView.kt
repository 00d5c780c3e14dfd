/*
 * Shows the platform-rules card as a title above its content, both filled by bind from the
 * server's ServInfo. Null fields show as empty text.
 */
package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * The platform-rules card: its title and text.
 */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val contentView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(contentView)
    }

    fun bind(info: HomePageInfo.ServInfo) {
        titleView.text = info.title
        contentView.text = info.content
    }
}
