/*
 * Checks what DriverApplication wires into the SDKs at startup, running under Robolectric with the
 * real application class. The log, config-center, map, risk and app-info singletons are read back
 * after start. Several are read again after login, location or preference state changes, to prove
 * their values are taken at call time. A local server answers the network calls, and the last test
 * follows login, online and order broadcasts through the audio record dispatcher to its listeners.
 * The After hook clears the provided log config and the last location, the two singletons these
 * tests set.
 */
package com.peltelin.driver.app

import android.content.Intent
import com.didi.safety.god.core.GodSdk
import android.net.Uri
import android.os.Looper
import com.didi.sdk.audiorecorder.device.Microphone
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppLog
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.business.api.appinfo.AppInfoHolder
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.OrderStatus
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys.Order
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.business.api.ConfigCenterSdk
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.testing.LocalServer
import com.didi.sdk.testing.driverInfoFile
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.LocationManager
import com.peltelin.driver.BuildConfig
import com.peltelin.driver.R
import kotlinx.coroutines.runBlocking
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.order_serving.serving.ServingOrder
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DriverApplicationTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        LogProvider.getInstance().setConfig(null)
        LocationManager.getInstance(app).lastLocation = null
    }

    @Test
    fun startGivesTheLogSdkTheBuiltConfig() {
        assertTrue(app is DriverApplication)
        // The config built below is expected to carry these login-store values, so they are set
        // before init.
        LoginFacade.getStore().phone = "13800000000"
        LoginFacade.getStore().name = "Li"
        LogInitHelper.init(app)

        // With no provided config, the built one carries the application, the app key resource, a
        // fixed collector URL and the login details.
        val config = AppLog.getInstance().config
        assertSame(app, config.application)
        assertEquals(app.getString(R.string.app_info_app_key), config.appKey)
        assertEquals("https://catchdata.crash-collector.example/", config.url)
        assertEquals("13800000000", config.phone)
        assertEquals("Li", config.userName)
        // The crash formatter's text names the package and gives the exception as type: message.
        val message = config.crashFormatter.format(IllegalStateException("broken"))
        assertTrue(message.contains("com.peltelin.driver"))
        assertTrue(message.contains("IllegalStateException: broken"))
    }

    @Test
    fun aProvidedLogConfigIsAppliedAsItIs() {
        val provided = LogConfig.Builder().setUrl("https://other.example/").build()
        // A config set on LogProvider beforehand is used as that very instance, not rebuilt.
        LogProvider.getInstance().setConfig(provided)
        LogInitHelper.init(app)
        assertSame(provided, AppLog.getInstance().config)
    }

    @Test
    fun anUncaughtThrowableIsLoggedThroughTheFormatterAndHandedOn() {
        val handedOn = mutableListOf<Throwable>()
        // The previous default handler is saved and restored in finally, so the test handler below
        // does not leak into other tests.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // The test handler is installed before init, and it must still receive the throwable after
        // init's handler has logged it.
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> handedOn += throwable }
        try {
            LogInitHelper.init(app)
            // join waits for the worker to end, so the uncaught handler has run before the log is
            // read.
            Thread { throw IllegalStateException("worker broke") }.apply { start(); join() }
            // Exactly one AppLog entry is expected, and it starts with the package line the
            // formatter writes.
            val logged = ShadowLog.getLogsForTag("AppLog").single().msg
            assertTrue(logged.startsWith("package: com.peltelin.driver"))
            assertTrue(logged.contains("IllegalStateException: worker broke"))
            assertEquals("worker broke", handedOn.single().message)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun configCenterGetsTheAppAndPath() {
        val config = ConfigCenterSdk.getInstance().config()
        assertSame(app, config.app())
        assertEquals("dGetConfig/index", config.path())
    }

    @Test
    fun mapSdkReadsDriverInfoAtCallTime() {
        // The config is fetched once, and the driver info below is read through it after each
        // change, so its values must be taken at call time.
        val config = MapSdk.getInstance().config
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType)
        LoginFacade.getStore().uid = "d1"
        assertEquals("d1", config.driverInfoProvider.driverInfo.driverId)
        // No city name has been stored yet, so it comes back null.
        assertEquals(null, config.driverInfoProvider.driverInfo.cityName)

        LoginFacade.getStore().uid = "d2"
        // commit writes the preference synchronously, before the next read.
        driverInfoFile().edit().putString(DriverInfoPreferences.CURRENT_CITY_NAME_KEY, "Shanghai").commit()
        AppInfo.getInstance().companyId = "c9"
        val info = config.driverInfoProvider.driverInfo
        assertEquals("d2", info.driverId)
        assertEquals("Shanghai", info.cityName)
        assertEquals("c9", info.companyId)
        assertEquals(app.getString(R.string.app_info_access_key_id), info.accessKeyId)
        // The product id stays fixed, whatever the login and preference changes above.
        assertEquals(598, info.productId)
    }

    @Test
    fun riskSdkMapAppInfoAndOrderBoomEachGetTheCurrentFix() {
        // The local server answers dOrderBoom with errno 0. Using two different fixes checks that
        // no earlier location is cached.
        LocalServer(mapOf("dOrderBoom" to """{"errno":0}""")).use { server ->
            for ((lat, lng) in listOf(30.0 to 120.0, 31.2 to 121.4)) {
                LocationManager.getInstance(app).lastLocation = DIDILocation(lat, lng)
                assertEquals(lat, GodSdk.getProvider().latitude, 0.0)
                assertEquals(lng, GodSdk.getProvider().longitude, 0.0)
                assertEquals(lng, AppInfoHolder.getInstance().longitude, 0.0)
                var replied = false
                // runBlocking only issues the request; awaitMain then waits until the success or
                // the error callback sets replied.
                runBlocking {
                    OrderBoomBiz().requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse> {
                        override fun onReceiveResponse(id: String?, result: PrivilegeChartResponse?) { replied = true }
                        override fun onReceiveError(id: String?, response: BaseNetResponse?) { replied = true }
                    })
                }
                LocalServer.awaitMain { replied }
                // The second part of the last request is parsed as a query string by putting a URL
                // in front of it, so a fix of 31.2 must appear as lat=31.2.
                val sent = Uri.parse("http://x/?" + server.requests.last().second)
                assertEquals(lat.toString(), sent.getQueryParameter("lat"))
                assertEquals(lng.toString(), sent.getQueryParameter("lng"))
            }
        }
    }

    @Test
    fun riskSdkGetsItsStyleAndOpensUrlsThroughTheRouter() {
        // Debug builds use style 1, and all other builds use style 4.
        assertEquals(if (BuildConfig.DEBUG) 1 else 4, GodSdk.getStyle())
        // Opening a URL starts an ACTION_VIEW activity on it, which the shadow application
        // records.
        GodSdk.getListener().onOpenUrl("https://verify.example/face")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://verify.example/face", intent.dataString)
    }

    @Test
    fun recordListenersHearTheOnlineStateTheLoginAndTheServedOrder() {
        // Starting logged out and offline makes the later changes real transitions that the
        // listeners hear.
        val store = LoginFacade.getStore().apply { token = null }
        val carStatus = CarStatusApi.getOnlineStateProvider().apply { updateOnlineState(OnlineState(online = false, listening = false)) }
        val heard = mutableListOf<String>()
        val dispatcher = (app as DriverApplication).audioRecordDispatcher
        dispatcher.registerLoginStateChangedListener(object : BizPassportManager.LoginStateChangedListener {
            override fun onLoginStateChanged(isLogin: Boolean) { heard += "login $isLogin" }
        })
        dispatcher.registerOnlineStateChangedListener(object : BizOnlineStateManager.OnlineStateChangedListener {
            override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) { heard += "online $isOnline" }
        })
        dispatcher.registerOrderOrStateChangeListener(object : BizOrderServingManager.OrderOrStateChangedListener {
            override fun onOrderOrStateChanged(order: BizOrderServingManager.BizOrder) { heard += "order ${order.status()}" }
        })
        dispatcher.registerTravelServingStateChangedListener(object : BizOrderServingManager.TravelServingStateChangedListener {
            override fun onTravelBegin() { heard += "trip" }
            override fun onTravelEnd() { heard += "trip end" }
        })

        store.token = "t1"
        carStatus.updateOnlineState(OnlineState(online = true, listening = true))
        // onStart with login and online both true starts the microphone; going offline stops it.
        dispatcher.onStart()
        assertTrue(Microphone.isCapturing())
        carStatus.updateOnlineState(OnlineState(online = false, listening = false))
        assertFalse(Microphone.isCapturing())
        store.token = null

        // Serves order a1, then sends a status change to CODE_G and a finish-success broadcast,
        // each tagged with the same order id.
        ServingOrder(BroadOrder("a1")).serve()
        for (intent in listOf(
            Intent(Order.Action.ACTION_STATUS_CHANGED).putExtra(Order.Param.PARAM_ORDER_STATE, OrderStatus.CODE_G),
            Intent(Order.Action.ACTION_FINISH_SUCCESS),
        )) {
            BroadcastUtils.sendBroadcast(intent.putExtra(Order.Param.PARAM_DATA, NOrderInfo().apply { mOrderId = "a1" }))
            // Idling after each broadcast lets its handlers run before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ServingManager.getInstance().isFinished)
        // Expected order: the login and online events as the store and car status change, then
        // order statuses 1, 2 and 0, with trip begin after 2 and trip end after 0.
        assertEquals(listOf("login true", "online true", "online false", "login false", "order 1", "order 2", "trip", "order 0", "trip end"), heard)
    }
}
