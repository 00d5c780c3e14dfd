package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.app.third.fortyoneavgyx.ConfigInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper

/**
 * The app's start: the host creates it from the manifest; it hands on its context and follows its
 * activities, then starts the SDKs, logging first.
 */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextProviderService.getInstance().setAppContext(this)
        AppStateServiceProvider.getInstance().init(this)
        LogInitHelper.init(this)
        ConfigInitHelper.init(this)
        MapInitHelper.init(this)
        SafetyGodInitHelper.init(this)
    }
}
