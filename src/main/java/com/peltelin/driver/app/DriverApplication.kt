package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher
import com.peltelin.driver.R
import com.peltelin.driver.app.third.audio.AudioRecordInitHelper
import com.peltelin.driver.app.third.fortyoneavgyx.ConfigInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper

/**
 * The app's start: the host creates it from the manifest; it hands on its context and follows its
 * activities, gives AppInfo the app's settings, then starts the SDKs, logging first, and the record
 * service's dispatcher.
 */
class DriverApplication : Application() {
    /** The record service's dispatcher; the app's modules register their record listeners on it. */
    lateinit var audioRecordDispatcher: AudioRecordListenerDispatcher
        private set

    override fun onCreate() {
        super.onCreate()
        ContextProviderService.getInstance().setAppContext(this)
        AppStateServiceProvider.getInstance().init(this)
        AppInfo.getInstance().apply {
            appKey = getString(R.string.app_info_app_key)
            bizType = getString(R.string.app_info_biz_type)
            accessKeyId = getString(R.string.app_info_access_key_id)
            companyId = getString(R.string.app_info_company_id)
            appMarketChannel = getString(R.string.app_info_market_channel)
            textCursorColor = getString(R.string.app_info_text_cursor_color)
        }
        LogInitHelper.init(this)
        ConfigInitHelper.init(this)
        MapInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        audioRecordDispatcher = AudioRecordInitHelper.init()
    }
}
