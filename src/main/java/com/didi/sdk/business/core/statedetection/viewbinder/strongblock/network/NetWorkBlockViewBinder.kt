/*
 * Shows the no-network card in a multitype RecyclerView list. onCreateViewHolder inflates the
 * no-net layout through view binding, and onBindViewHolder copies the title and content from a
 * StateDetectNoNet item and wires up the button. Unlike the account binder, it passes a fixed type
 * of 1 to StateDetectStats.track instead of reading the type from the item.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppApi
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.stats.StateDetectStats
import com.didi.sdk.tools.utils.DialogUtils

import me.drakeet.multitype.ItemViewBinder

class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        StateDetectStats.track(1, 1)
        holder.binding.title.text = item.title
        holder.binding.content.text = item.content
        // The button is never hidden here, and each bind replaces its listener. A click opens the
        // network detection dialog with the application context from AppApi, not the view's
        // context, then tracks the click under a fixed label.
        holder.binding.button.setOnClickListener {
            AppApi.getInstance().appContext.apply {
                DialogUtils.detectNetworkDialog(this, null)
            }
            StateDetectStats.track(1, 1, "网络设置")
        }
    }
}
