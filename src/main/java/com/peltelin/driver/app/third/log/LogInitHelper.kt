/*
 * Sets up the shared AppLog instance once at startup. When LogProvider returns a config for the
 * application, that config is applied unchanged. Only when it returns null is a default config
 * built from AppInfo, UserInfo and a crash-message formatter.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppLog
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.api.UserInfo
import com.peltelin.driver.util.CrashUtil
import kotlin.jvm.JvmStatic

/**
 * 日志SDK初始化
 */
object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // An externally provided config takes precedence over the default one
        val externalConfig = LogProvider.getInstance().getConfig(app)
        if (externalConfig != null) {
            AppLog.getInstance().setConfig(externalConfig)
            // Returning here skips the builder below, so an external config gets none of the app
            // key, URL, user fields or crash formatter set there.
            return
        }

        // A null driver phone or name becomes an empty string, so the builder never receives null
        // for them.
        val logConfig = LogConfig.Builder()
                .setApplication(app)
                .setAppKey(AppInfo.getInstance().getAppKey())
                .setUrl("https://catchdata.crash-collector.example/")
                .setPhone(UserInfo.getInstance().getDriverPhone() ?: "")
                .setUserName(UserInfo.getInstance().getDriverName() ?: "")
                .setCrashFormatter { throwable -> CrashUtil.createCrashMessage(app, throwable) }
                .build()
        // A crash formatter that captures app lets CrashUtil build each crash report's message
        // from the application and the throwable.
        AppLog.getInstance().setConfig(logConfig)
    }
}
