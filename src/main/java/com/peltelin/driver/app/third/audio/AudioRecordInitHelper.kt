/*
 * Builds the audio-record listener dispatcher from four state managers and wires three of them to
 * app events before returning it. Login changes from the login store feed the passport manager.
 * Online changes from CarStatusApi feed the online manager. Every ServingManager change is turned
 * into an order status for the orders manager. The TTS service is passed to the dispatcher as
 * created.
 */
package com.peltelin.driver.app.third.audio

import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingState
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher
import com.didi.sdk.foundation.core.audiorecorder.OnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.OrderServingStateManager
import com.didi.sdk.foundation.core.audiorecorder.PassportStateManager
import com.didi.sdk.foundation.core.audiorecorder.TtsStateService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.unifylogin.api.LoginFacade
import kotlin.jvm.JvmStatic

/**
 * 录音服务初始化: the dispatcher on business managers that follow the app's own state: the online
 * state that CarStatusApi keeps, the login store's account, and the order that ServingManager
 * serves (no order, waiting for the passenger, or in service: a trip).
 */
object AudioRecordInitHelper {

    @JvmStatic
    fun init(): AudioRecordListenerDispatcher {
        val passport = PassportStateManager()
        val online = OnlineStateManager()
        val orders = OrderServingStateManager()
        val tts = TtsStateService()
        LoginFacade.getStore().setLoginStateListener { passport.changeLoginState(it) }
        CarStatusApi.onlineStateListener = { online.changeOnlineState(it.online, true) }
        // The listener closure captures this flag, which holds whether the last status was ACTIVE,
        // so changeTravel runs only when that changes. For example, NONE then ACTIVE calls
        // changeTravel(true), a second ACTIVE calls nothing, and a later INACTIVE or NONE calls
        // changeTravel(false).
        var traveling = false
        ServingManager.getInstance().setListener {
            val manager = ServingManager.getInstance()
            val info = manager.state.servingInfo
            // A missing serving info or a finished manager gives NONE, an order in service gives
            // ACTIVE, and any other served order gives INACTIVE. For a ServingOrder, ACTIVE means
            // status CODE_G.
            val status = when {
                info == null || manager.isFinished -> ServingState.STATUS_NONE
                info.isInService -> ServingState.STATUS_ACTIVE
                else -> ServingState.STATUS_INACTIVE
            }
            // A new BizOrder is handed over on every listener call, even when the status is
            // unchanged. It carries the status computed for that call.
            orders.changeOrder(object : BizOrder {
                override fun status() = status
            })
            if ((status == ServingState.STATUS_ACTIVE) != traveling) {
                traveling = !traveling
                orders.changeTravel(traveling)
            }
        }
        // The suppliers return the same manager instances wired above, and doInit runs before the
        // dispatcher is returned.
        return AudioRecordListenerDispatcher({ passport }, { online }, { orders }, { tts }).apply { doInit() }
    }
}
