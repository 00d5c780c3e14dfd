/*
 * Mirrors three on/off flags of an Apollo toggle that control broad-order cache clearing and
 * checking. The flags load when the object is first used and again whenever the callback given to
 * getToggle fires. Each flag counts as on only when its parameter equals 1, so any other value,
 * including the default 0, means off. Every refresh pushes the location-report flag to all
 * registered listeners, so callers can react without polling.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * BroadOrder 缓存修复 - Apollo 配置
 * Toggle: kfdriver_broadorder_cache_fix
 */
object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    private var allowClearWhenGlobalPushResult = 0
    private var allowClearWhenMemoryExpired = 0
    private var allowCheckWhenLocationReport = 0
    /**
     * This is a concurrent set backed by ConcurrentHashMap, so registering the same listener twice
     * keeps one entry, and registration can run alongside a refresh.
     */
    private val mToggleChangeListeners = Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())

    init {
        val toggle = ApolloManager.getInstance().getToggle("kfdriver_broadorder_cache_fix") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    /**
     * 是否允许在 GlobalPushResult 时清除缓存
     */
    @JvmStatic
    fun allowClearWhenGlobalPushResult(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }

    /**
     * 是否允许在内存缓存过期时清除
     */
    @JvmStatic
    fun allowClearWhenMemoryExpired(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    /**
     * 是否允许在定位上报时检查缓存
     */
    @JvmStatic
    fun allowCheckWhenLocationReport(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowClearWhenGlobalPushResult = toggle.experiment.getParam("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired = toggle.experiment.getParam("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport = toggle.experiment.getParam("allow_check_when_location_report", 0)

        // Iterates over a snapshot copy, so listeners added or removed during notification do not
        // change this round. Listeners are told on every refresh, even when the value has not
        // changed.
        mToggleChangeListeners.toList().forEach { listener ->
            listener.onLocationReportChanged(allowCheckWhenLocationReport())
        }

        BusinessLogger.getInstance().info(
            TAG,
            "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, " +
            "allow_clear_when_memory_expired=$allowClearWhenMemoryExpired, " +
            "allow_check_when_location_report=$allowCheckWhenLocationReport"
        )
    }

    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }
}
