/*
 * Renders one StateDetectBean.StrongInfo as a RecyclerView card in a multitype list.
 * onCreateViewHolder inflates the view binding, and the holder keeps it. onBindViewHolder fills
 * the title and the highlighted content, then shows a stroke-styled button only when the item has
 * button text. A click on that button opens its URL through AppRouter when one is set, and records
 * a stats event.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.stats.StateDetectStats
import com.didi.sdk.tools.utils.SpannableUtils

import me.drakeet.multitype.ItemViewBinder

/**
 * Des：账号被封禁的未达标卡
 */
class DriverAccountStatusForbiddenViewBinder(
    private val mContext: Context,
) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusForbiddenViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val vb = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(vb)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // This runs on every bind, so an item that is rebound after scrolling is tracked again.
        StateDetectStats.track(1, item.type)
        holder.binding.apply {
            title.text = item.title
            content.text = SpannableUtils.highlight(item.content, BusinessApi.getInstance().getHighlightColor())

            // Button text that is null or empty hides the button.
            if (!TextUtils.isEmpty(item.button?.text)) {
                button.visibility = View.VISIBLE
                button.setTextColor(button.resources.getColor(R.color.color_333333))
                button.text = item.button?.text
                button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                // Each bind replaces the listener, so a click always acts on the item bound most
                // recently.
                button.setOnClickListener {
                    // An empty or null URL skips navigation, but the click is still tracked below.
                    if (!TextUtils.isEmpty(item.button?.url)) {
                        item.button?.url?.let { url ->
                            AppRouter.getInstance().open(mContext, url)
                        }
                    }

                    // Null button text is sent as an empty string.
                    StateDetectStats.track(1, item.type, item.button?.text ?: "")
                }
            } else {
                // GONE must be set explicitly because a recycled holder may still show the button
                // from an earlier item.
                button.visibility = View.GONE
            }
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
