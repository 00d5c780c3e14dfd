/*
 * Renders a hot-map recommendation card with a header image, a title and a nested list of items
 * shown through a second MultiTypeAdapter. Each bind records a show event and registers
 * RecommendItemViewBinder with the nested adapter. It then makes a click on the card record a
 * click event and open the hot map, and replaces the nested list's contents with the card's items.
 * Clicks inside the nested list reach the caller through the constructor callback.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectionTrack
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: ((navInfo: MapServiceProvider.NavInfo?, source: Int) -> Unit)
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    /**
     * This adapter and the list below belong to the binder instance, so every holder it binds
     * points its RecyclerView at the same adapter and contents.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        // A null or empty item list returns before any tracking or view setup, so the holder keeps
        // whatever it last displayed.
        if (item.items.isNullOrEmpty()){
            return
        }
        StateDetectionTrack.hotMap.trackShow()
        // Registration runs on every bind; nested rows pass their nav info and source straight to
        // the constructor callback.
        multiTypeAdapter.register(
            StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
            RecommendItemViewBinder(mContext) { navInfo, source ->
                callback.invoke(navInfo, source)
            }
        )

        holder.binding.apply {
            ivHeadIcon.loadImage(item.imageUrl)
            tvTitle.text = item.title
            cardRoot.setOnClickListener {
                StateDetectionTrack.hotMap.trackClick()
                HotMapApi.getInstance().open(mContext)
            }

            rvRecommend.apply {
                layoutManager = KfLinearLayoutManager(mContext)
                isFocusableInTouchMode = false
                adapter = multiTypeAdapter
            }
        }
        // The shared list is cleared before the refill so it holds only this card's items, and
        // isLast is set before the items are added, so rows can read it when bound.
        items.clear()
        // isLast is true for the final item only: with three items, false, false, true.
        item.items.forEachIndexed { index, recommendItem ->
            recommendItem.isLast = index == item.items.lastIndex
        }
        items.addAll(item.items)
        multiTypeAdapter.items = items
        multiTypeAdapter.notifyDataSetChanged()
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
