/*
 * Keeps a remote web-optimization toggle in key-value storage and exposes the value read at
 * startup. The ConfigCenter listener writes each update to storage, but getWebControl keeps
 * returning the value read at first initialization, so a change applies only after the next
 * process start.
 */
package com.didi.sdk.foundation.hybrid.fortyoneavgyx

import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ServiceFactory
import com.didichuxing.apollo.sdk.Toggle

/**
 * web优化阿波罗开关
 */
object WebOptApollo{
    private const val webOptOpenKey = "WEB_OPT_OPEN"

    private val webOptStorage = ServiceFactory.getInstance().getStorage(
        "web_opt_control"
    )
    // 只在初始化时读取一次，开关变化写入存储后下次启动生效
    private val webOpt = webOptStorage.getBoolean(webOptOpenKey, false)

    /**
     * Runs after the property initializers, so webOpt is read before the listener can write.
     */
    init {
        ConfigCenter.getInstance().addListener(
            "hhdriver_web_opt_control"
        ) { t -> setWebOpt(t) }
    }

    /**
     * A null toggle and one whose allow() is not true both store false.
     */
    private fun setWebOpt(toggle: Toggle?) {
        if (toggle != null) {
            if (toggle.allow() == true) {
                webOptStorage.putBoolean(webOptOpenKey, true)
            } else {
                webOptStorage.putBoolean(webOptOpenKey, false)
            }
        }else{
            webOptStorage.putBoolean(webOptOpenKey, false)
        }
    }

    fun getWebControl(): Boolean{
        return webOpt
    }
}
