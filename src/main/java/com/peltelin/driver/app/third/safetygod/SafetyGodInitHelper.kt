/*
 * Starts GodSdk with a context, a location provider, a fixed endpoint and a style chosen by build
 * flavor, then registers a callback. The provider reads latitude and longitude from LocationStore
 * on every call and reports an empty extra. The callback sends any URL the SDK asks to open
 * through AppRouter, using the same context, and ignores results.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.GodCallback
import com.didi.safety.god.GodInfoProvider
import com.didi.safety.god.core.GodSdk
import com.didi.sdk.business.api.AppLog
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.LocationStore
import com.peltelin.driver.app.AppFlavor
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * GOD 风控SDK 初始化
 */
object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.ride-platform.example"

    @JvmStatic
    fun init(context: Context) {
        // style = isDebug ? 1 : 4
        val style = if (AppFlavor.isDebug()) 1 else 4

        AppLog.getInstance().info(TAG, "style is:$style")

        // The provider is queried live, so coordinates are those in LocationStore at call time,
        // not at init.
        GodSdk.init(context, object : GodInfoProvider {
            override fun getLatitude(): Double {
                return LocationStore.getInstance().latitude
            }

            override fun getLongitude(): Double {
                return LocationStore.getInstance().longitude
            }

            override fun getExtra(): String {
                return ""
            }
        }, URL, style)

        // The listener is registered after init and keeps a reference to the context passed to
        // init for opening URLs.
        GodSdk.setListener(object : GodCallback {
            override fun onOpenUrl(url: String) {
                AppRouter.getInstance().openUrl(context, url)
            }

            override fun onResult(json: JSONObject) {
                // Result is ignored
            }
        })
    }
}
