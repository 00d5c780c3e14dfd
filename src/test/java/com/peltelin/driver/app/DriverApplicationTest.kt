package com.peltelin.driver.app

import android.content.Intent
import com.didi.safety.god.core.GodSdk
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppLog
import com.didi.sdk.business.api.LocationStore
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.business.api.fortyoneqklsjyf
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.unifylogin.api.LoginFacade
import com.peltelin.driver.BuildConfig
import com.peltelin.driver.app.third.log.LogInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverApplicationTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() = LogProvider.getInstance().setConfig(null)

    @Test
    fun startGivesTheLogSdkTheBuiltConfig() {
        assertTrue(app is DriverApplication)
        LoginFacade.getStore().phone = "13800000000"
        LoginFacade.getStore().name = "Li"
        AppInfo.getInstance().appKey = "key"
        LogInitHelper.init(app)

        val config = AppLog.getInstance().config
        assertSame(app, config.application)
        assertEquals("key", config.appKey)
        assertEquals("https://catchdata.crash-collector.example/", config.url)
        assertEquals("13800000000", config.phone)
        assertEquals("Li", config.userName)
        val message = config.crashFormatter.format(IllegalStateException("broken"))
        assertTrue(message.contains("com.peltelin.driver"))
        assertTrue(message.contains("IllegalStateException: broken"))
    }

    @Test
    fun aProvidedLogConfigIsAppliedAsItIs() {
        val provided = LogConfig.Builder().setUrl("https://other.example/").build()
        LogProvider.getInstance().setConfig(provided)
        LogInitHelper.init(app)
        assertSame(provided, AppLog.getInstance().config)
    }

    @Test
    fun configCenterGetsTheAppAndPath() {
        val config = fortyoneqklsjyf.fortyonerrwxdazg().config()
        assertSame(app, config.app())
        assertEquals("dGetConfig/index", config.path())
    }

    @Test
    fun mapSdkReadsDriverInfoAtCallTime() {
        val config = MapSdk.getInstance().config
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType)
        LoginFacade.getStore().uid = "d1"
        LocationStore.getInstance().update(30.0, 120.0, "Hangzhou")
        assertEquals("d1", config.driverInfoProvider.driverInfo.driverId)

        LoginFacade.getStore().uid = "d2"
        LocationStore.getInstance().update(31.2, 121.4, "Shanghai")
        AppInfo.getInstance().companyId = "c9"
        val info = config.driverInfoProvider.driverInfo
        assertEquals("d2", info.driverId)
        assertEquals("Shanghai", info.cityName)
        assertEquals("c9", info.companyId)
        assertEquals(598, info.productId)
    }

    @Test
    fun riskSdkGetsStylePositionAndOpensUrlsThroughTheRouter() {
        assertEquals(if (BuildConfig.DEBUG) 1 else 4, GodSdk.getStyle())
        LocationStore.getInstance().update(22.5, 114.1, "Shenzhen")
        assertEquals(22.5, GodSdk.getProvider().latitude, 0.0)
        assertEquals(114.1, GodSdk.getProvider().longitude, 0.0)

        GodSdk.getListener().onOpenUrl("https://verify.example/face")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://verify.example/face", intent.dataString)
    }
}
