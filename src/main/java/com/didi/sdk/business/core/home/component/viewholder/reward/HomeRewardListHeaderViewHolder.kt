/*
 * Shows the header row of the home reward list: a title and a "see all" text whose trailing arrow
 * icon appears only when a jump URL exists. bind checks for item type 7 and hands the head data to
 * refresh, which caches it in _data. The click handler later reads that cached URL, adds fr=1,
 * opens it through AppRouter and then records a tracking event.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.home.util.HomeUrlBuilder
import com.didi.sdk.tools.utils.SpannableUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View)
    : HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all)

    /**
     * Last head shown; lets refresh skip an equal item and gives onClick its URL. It is null until
     * the first bind, so earlier clicks do nothing.
     */
    private var _data: HomeRewardInfo.Data.Head? = null

    init {
        mAllTv.setOnClickListener(this)
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type == 7) {
            // The data is cast without a check, so a type-7 item carrying another class throws
            // ClassCastException in any build.
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        } else {
            val msg = "The type(${itemData.type}) mismatch, expect type is 7"
            if (BusinessConfig.instance.isDebug()) {
                throw IllegalStateException(msg)
            } else {
                ErrorReporter.instance.report(msg)
            }
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // Compared with equals, so rebinding the same or an equal head leaves the views untouched.
        if (data == _data) {
            return
        }

        _data = data

        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        if (data.jumpUrl == null || SpannableUtils.isEmpty(data.jumpUrl)) {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Which arrow drawable is used depends on whether fun-order mode is enabled.
            if (BusinessConfig.instance.isFunOrderEnabled()) {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_fun_order_reward_more, 0)
            } else {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
            }
        }
    }

    override fun onClick(v: View) {
        // A null or empty URL makes the click a no-op, and nothing is tracked.
        val jumpUrl = _data?.jumpUrl?.takeIf { it.isNotEmpty() } ?: return
        val urlBuilder = HomeUrlBuilder(jumpUrl)
        urlBuilder.appendParam("fr", "1")
        AppRouter.instance.open(itemView.context, urlBuilder.build())
        HomeTrackUtil.instance.trackRewardHeaderClick()
    }

    companion object {

        private val LAYOUT_ID = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeRewardListHeaderViewHolder(view)
        }
    }
}
