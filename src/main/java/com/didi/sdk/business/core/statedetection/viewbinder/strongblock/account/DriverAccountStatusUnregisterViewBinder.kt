/*
 * Shows one strong-block card for the unregistered-account state in a multitype RecyclerView list.
 * onCreateViewHolder inflates the strong-button layout through view binding, and onBindViewHolder
 * fills in the title and content from a StrongInfo item and calls StateDetectStats.track with 1
 * and the item type. The action button is shown only when the item has button text. Tapping it
 * opens the button URL through AppRouter when there is one, and then tracks the click with the
 * button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.stats.StateDetectStats

import me.drakeet.multitype.ItemViewBinder

/*
* [注销]状态的展示样式的 ViewBinder
 */
class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // This runs on every bind, so a card that scrolls back into view is tracked again.
        StateDetectStats.track(1, item.type)
        holder.binding.title.text = item.title
        holder.binding.content.text = item.content
        // A missing button and empty text both lead to the hidden branch. Holders are recycled, so
        // the else branch must set GONE, or a button from an earlier item would stay visible.
        if (!TextUtils.isEmpty(item.button?.text)) {
            holder.binding.button.apply {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener {
                    // A null URL skips navigation but still reaches the click tracking below. The
                    // lambda reads item when the click happens, and that is the item bound when
                    // this listener was set.
                    item.button?.url?.apply {
                        AppRouter.getInstance().openUrl(mContext, this)
                    }
                    // If the button text is null at click time, an empty label is tracked instead.
                    StateDetectStats.track(1, item.type, item.button?.text ?: "")
                }
            }
        } else {
            holder.binding.button.visibility = View.GONE
        }
    }
}
