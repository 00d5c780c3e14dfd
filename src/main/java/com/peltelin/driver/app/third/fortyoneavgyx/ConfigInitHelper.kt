/*
 * Configures the config center SDK with the application, the current environment's host and a
 * fixed request path.
 */
package com.peltelin.driver.app.third.fortyoneavgyx

import android.app.Application
import com.didi.sdk.business.api.ConfigCenterEnv
import com.didi.sdk.business.api.ConfigCenterOptions
import com.didi.sdk.business.api.ConfigCenterSdk

object ConfigInitHelper {
    @JvmStatic
    fun init(app: Application) {
        // The host is read when init runs, so later changes to the environment are not applied
        // here.
        val builder = ConfigCenterOptions.builder()
            .app(app)
            .host(ConfigCenterEnv.getInstance().host)
            .path("dGetConfig/index")
        ConfigCenterSdk.getInstance().init(builder.build())
    }
}
