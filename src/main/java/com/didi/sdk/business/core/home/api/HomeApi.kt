package com.didi.sdk.business.core.home.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import org.greenrobot.eventbus.EventBus

/**
 * The home page's server calls, and its refresh.
 */
class HomeApi private constructor() {
    /**
     * Posted on the app's EventBus when home should load again.
     */
    class RefreshEvent

    /**
     * Confirms collecting orders; [callback] hears whether the server accepted it.
     */
    fun confirmOrderCollect(orderCollectInfo: String?, callback: (Boolean) -> Unit) {
        val param = NetParam.Builder().setPath("dConfirmOrderCollect")
            .addParam("order_collect_info", orderCollectInfo)
            .build()
        NetService.getInstance().request(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) = callback(result?.errno == 0)

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback(false)
        })
    }

    fun refresh() {
        EventBus.getDefault().post(RefreshEvent())
    }

    companion object {
        private val instance = HomeApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
