/*
 * Binds each privilege child item from the list response into one row of a MultiType RecyclerView
 * list. It inflates a view-binding layout and sets the title as plain text. The value and subtitle
 * go through the same highlight call. A click on the row first reports the item to the owner's
 * callback, then may open the item's link.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ViewUtils
import com.didi.sdk.tools.utils.SpannableUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeCommonChildViewHolder(
        private val clickCallback:
        (PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {
    companion object {
        /**
         * Resolved once when the companion loads, so every bound row shares this color.
         */
        private val HIGHLIGHT_COLOR = ViewUtils.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passes false for attaching because the RecyclerView adds the row itself.
        val binding = HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvValue.text = SpannableUtils.highlight(
                item.value,
                24,
                HIGHLIGHT_COLOR,
                true
        )
        holder.binding.tvSubtitle.text = SpannableUtils.highlight(
                item.subtitle,
                24,
                HIGHLIGHT_COLOR,
                true
        )

        // Each bind replaces the listener, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            // Open the item's link only when one is set
            if (!SpannableUtils.isEmpty(item.jumpUrl)) {
                AppRouter.getInstance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) :
            RecyclerView.ViewHolder(binding.root)
}
