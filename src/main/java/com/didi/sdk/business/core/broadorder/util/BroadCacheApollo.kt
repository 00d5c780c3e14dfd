/*
 * Reads the broad-order cache expiry from an Apollo toggle when the object is first used. The
 * callback passed to getToggle keeps the value current afterwards, and callers read it in
 * milliseconds.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.apollo.sdk.IToggle

/**
 * BroadOrder 缓存 - Apollo 配置
 * Toggle: kfdriver_broadorder_cache
 */
object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"
    private const val MAX_ORDER_LIFE_SECOND = 3600 // 最大订单生命周期 1 小时

    private var cacheExpireTimeSecond = 0

    init {
        val toggle = ApolloManager.getInstance().getToggle("kfdriver_broadorder_cache") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    /**
     * 获取缓存过期时间（毫秒）
     * @return 缓存过期时间毫秒数
     */
    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // Multiplying by 1000L widens the value to Long before the product, so 3600 seconds gives
        // 3600000 ms without Int overflow.
        return cacheExpireTimeSecond * 1000L
    }

    private fun refreshConfig(toggle: IToggle) {
        // Falls back to 3600 seconds when the experiment does not supply the parameter.
        cacheExpireTimeSecond = toggle.experiment.getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)

        BusinessLogger.getInstance().info(
            TAG,
            "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond"
        )
    }
}
