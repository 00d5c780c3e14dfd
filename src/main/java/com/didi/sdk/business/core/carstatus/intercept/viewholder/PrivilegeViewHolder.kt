/*
 * Shows one privilege entry as a list row: its title, its content with highlighted spans, and its
 * tags in a flow layout. onCreateViewHolder inflates the row binding and wraps it in ViewHolder,
 * and onBindViewHolder refills that binding for each item.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.ViewUtils
import com.didi.sdk.tools.utils.SpannableUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 特权
 */
class PrivilegeViewHolder: ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {

    companion object{
        /**
         * Resolved once when the companion object is first used, then shared by every bound row.
         */
        private val HIGHLIGHT_COLOR = ViewUtils.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        with(holder.binding.tvContent) {
            ViewUtils.setText(this, SpannableUtils.highlight(item.content, 24, HIGHLIGHT_COLOR, true))
        }

        with(holder.binding.tagFlowLayout) {
            // When tags is not a MutableList of TagInfo, "as?" yields null, so the adapter becomes
            // null instead of the cast throwing.
            adapter = item.tags as? MutableList<TagInfo>
        }
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views directly.
     */
    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding): RecyclerView.ViewHolder(binding.root)

}
