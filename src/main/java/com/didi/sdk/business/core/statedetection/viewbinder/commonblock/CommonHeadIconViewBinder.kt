/*
 * Binds a CommonHeadIconBean to a row with a single image view, which receives the bean's icon
 * URL. onCreateViewHolder inflates the row binding without attaching it to the parent, and the
 * holder keeps that binding so onBindViewHolder can reach the image view directly.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import me.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Running on the holder's binding lets ivHeadIcon resolve against it; the URL is passed on
     * unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) = holder.binding.run {
        ivHeadIcon.loadImage(item.iconUrl)
    }

    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) :
        RecyclerView.ViewHolder(binding.root)

}
