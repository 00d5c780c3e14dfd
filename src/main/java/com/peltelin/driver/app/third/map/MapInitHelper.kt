/*
 * Initializes MapSdk once with the application, a fixed source type and a driver-info provider
 * lambda. The lambda calls buildMapRouterDriverInfo, which fills a SugDriverInfo from the
 * UserInfo, LocationStore and AppInfo singletons plus a few literal values. Because the SDK holds
 * the lambda rather than a built object, each invocation reads those singletons' current values,
 * so later changes to account or city are picked up on the next call.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationStore
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.protobuf.SourceType
import kotlin.jvm.JvmStatic

/**
 * 地图SDK初始化，包含地图路由
 */
object MapInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val config = MapConfig.Builder()
            .setApp(app)
            .setSourceType(SourceType.SourceTypeHonghu)
            .setDriverInfoProvider { buildMapRouterDriverInfo() }
            .build()
        MapSdk.getInstance().init(config)
    }

    // ── Private helpers ──────────────────────────────────────────

    /**
     * 构建地图路由驱动信息
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // A fresh object is built on every call, so no driver info is shared between invocations.
        val info = SugDriverInfo()
        val accountInfo = UserInfo.getInstance()
        info.token = accountInfo.getToken()
        info.driverId = accountInfo.getDriverId()
        info.driverPhoneNum = accountInfo.getDriverPhone()
        info.ticket = accountInfo.getTicket()
        // The city name is read at build time, so it reflects whatever LocationStore holds when
        // the provider runs.
        info.cityName = LocationStore.getInstance().getCityName()
        info.bizType = AppInfo.getInstance().getBizType()
        // The distance, access key, product id and case id are fixed literals; the rest are copied
        // straight from the singletons without null defaults.
        info.roadDestDist = 3000
        info.accKey = "YOUR_MAP_ACCESS_KEY"
        info.productId = 598
        info.accessKeyId = AppInfo.getInstance().getAccessKeyId()
        info.companyId = AppInfo.getInstance().getCompanyId()
        info.appMarketChannel = AppInfo.getInstance().getAppMarketChannel()
        info.caseId = "1"
        info.textCursorColor = AppInfo.getInstance().getTextCursorColor()
        return info
    }

    // ── Constants ────────────────────────────────────────────────

    private const val MAP_PRODUCT_ID = 598

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
}
