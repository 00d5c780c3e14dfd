/*
 * Wraps a HomeHeaderContainerView as a home list view holder: build creates the view from the
 * parent's context, bind passes full header data to it after checking the item, and bindPartial
 * forwards payload maps to it unchanged.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.DebugConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast throws at construction unless itemView is a HomeHeaderContainerView, which build
     * guarantees.
     */
    private val headerView = itemView as HomeHeaderContainerView

    companion object {
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Both checks must hold, so type 0 carrying other data goes to the else branch and is
        // silently skipped outside debug builds.
        if (itemData.type == 0 && itemData.data is HomePageInfo.HeaderInfo) {
            headerView.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            // A mismatched item type is only reported in debug builds
            if (DebugConfig.get().isDebug) {
                throw java.lang.IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        headerView.bindPartial(payloads)
    }

}
