/*
 * Drives the home RecyclerView from a list of typed items. Each item's type picks its holder
 * class, and a full bind passes the item and its position to that holder. A change notified with a
 * payload map reaches the holder alone, so it can update part of the card. Assigning items does
 * not notify the view by itself.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder

/**
 * The home list: one card per item, built by its type. A payload map updates part of a card.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {
    var items: List<HomeItemViewType.ItemData> = emptyList()

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        // The default does nothing, so a holder that does not override it keeps its old contents
        // on a payload update.
        open fun bindPartial(payloads: MutableMap<String, Any?>) {
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Any type without a branch here throws, so each type placed in items needs a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder = when (viewType) {
        HomeItemViewType.HEADER -> HomeHeaderViewHolder.build(parent)
        HomeItemViewType.PLATFORM_RULES -> HomePlatformRulesViewHolder.build(parent)
        HomeItemViewType.REWARD_LIST_HEADER -> HomeRewardListHeaderViewHolder.build(LayoutInflater.from(parent.context), parent)
        else -> throw IllegalArgumentException("Unknown home item type $viewType")
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        val partial = payloads.firstOrNull() as? MutableMap<String, Any?>
        if (partial != null) {
            holder.bindPartial(partial)
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
