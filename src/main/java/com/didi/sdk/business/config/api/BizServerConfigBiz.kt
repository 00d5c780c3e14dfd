/*
 * Sends configuration requests through the shared NetService, always on a task handed to
 * ThreadHelper rather than on the caller's thread. doCallbackToApi forwards a caller-built
 * NetParam unchanged, while doGetConfig builds one from the given base URL and API name plus fixed
 * version and app-type values, the current user's phone and the current city id. The callback is
 * optional and passed straight to the request in both paths.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.CityHolder
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.tools.utils.ThreadHelper
import com.didichuxing.foundation.rpc.annotation.ThreadType

class BizServerConfigBiz {
    companion object {

        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER
        private const val DEFAULT_CONFIG_VERSION = "0.1"
        private const val APP_TYPE_ANDROID = 1
        private const val APP_TYPE_IOS = 2



        fun doCallbackToApi(param: NetParam, callback: NetRequestCallback<String>? = null) {
            ThreadHelper.execute { NetService.getInstance().request(param, callback) }
        }

        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            // The builder runs inside the task, so phone and city_id are read when the task
            // executes, not when doGetConfig is called.
            ThreadHelper.execute {
                NetService.getInstance().request(
                    NetParam.Builder()
                        .baseUrl(baseUrl)
                        .apiName(apiName)
                        .addParam("version", DEFAULT_CONFIG_VERSION)
                        .addParam("apptype", APP_TYPE_ANDROID)
                        .addParam("ostype", APP_TYPE_ANDROID)
                        .addParam("phone", UserInfo.getInstance().phone)
                        .addParam("city_id", CityHolder.getInstance().cityId)
                        .threadType(CALLBACK_THREAD_TYPE)
                        .build(), callback
                )
            }
        }

    }
}
