/*
 * Shows a type-12 home-list item by forwarding its HomePageInfo.ServInfo data to a
 * HomePlatformRulesView; the cast of itemView relies on build creating that view in code.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomePlatformRulesViewHolder(itemView: View)
    : HHHomeListAdapter.AbsViewHolder(itemView) {

    private val _view = itemView as HomePlatformRulesView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Release builds skip a mismatched item silently, so the view keeps whatever it showed
        // before; debug builds throw.
        if (itemData.type == 12 && itemData.data is HomePageInfo.ServInfo) {
            _view.bind(itemData.data as HomePageInfo.ServInfo)
        } else {
            if (BusinessConfig.instance.isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 12")
            }
        }
    }

    companion object {

        /**
         * Creates the view from the parent's context without attaching it, so it holds no inflated
         * layout.
         */
        fun build(root: ViewGroup): HomePlatformRulesViewHolder {
            val view = HomePlatformRulesView(root.context)
            return HomePlatformRulesViewHolder(view)
        }
    }
}
