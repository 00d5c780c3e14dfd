/*
 * Binds recommended places into RecyclerView rows through the multitype ItemViewBinder contract.
 * onCreateViewHolder inflates a row and finds its views once, and onBindViewHolder fills them for
 * each item and sends taps to the constructor's callback.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import me.drakeet.multitype.ItemViewBinder

/**
 * One recommended place of the hot-map card; the last row has no divider. A tap calls back with
 * the place's nav info and source.
 */
class RecommendItemViewBinder(
    private val context: Context,
    private val callback: (navInfo: MapServiceProvider.NavInfo?, source: Int) -> Unit,
) : ItemViewBinder<RecommendItem, RecommendItemViewBinder.ViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_recommend, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendItem) {
        holder.name.text = item.name
        // Both branches set visibility because holders are reused; otherwise a row that was once
        // last would keep its divider hidden.
        holder.divider.visibility = if (item.isLast) View.GONE else View.VISIBLE
        // Set again on every bind, so the listener captures this item and not the one the recycled
        // holder showed before.
        holder.itemView.setOnClickListener { callback(item.navInfo, item.source) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val divider: View = itemView.findViewById(R.id.divider)
    }
}
