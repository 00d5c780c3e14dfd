/*
 * Concrete managers for the record service's four business interfaces. The app calls their change
 * methods, and each manager passes the new state to the listeners in its set through that set's
 * forEach. register and unregister only add to or remove from that set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService

/**
 * The business managers that the app hands the record service: each keeps its listeners and tells
 * them when its state changes.
 */
class PassportStateManager : BizPassportManager {
    /**
     * No current state is stored, so a listener registered after a change hears only the changes
     * that come later.
     */
    private val listeners = LoginStateListenerSetProvider()

    override fun register(listener: BizPassportManager.LoginStateChangedListener) {
        listeners.add(listener)
    }

    override fun unregister(listener: BizPassportManager.LoginStateChangedListener) {
        listeners.remove(listener)
    }

    fun changeLoginState(isLogin: Boolean) = listeners.forEach { it.onLoginStateChanged(isLogin) }
}

class OnlineStateManager : BizOnlineStateManager {
    private val listeners = OnlineStateListenerSetProvider()

    override fun register(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        listeners.add(listener)
    }

    override fun unregister(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        listeners.remove(listener)
    }

    /**
     * Both flags reach the listeners as given; this manager does not derive or check them.
     */
    fun changeOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) =
        listeners.forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }
}

class OrderServingStateManager : BizOrderServingManager {
    /**
     * Travel and order listeners sit in separate sets, chosen by the overloaded register and
     * unregister. changeTravel reaches only the first set and changeOrder only the second.
     */
    private val servingListeners = TravelServingStateListenerSetProvider()
    private val orderListeners = OrderOrStateListenerSetProvider()

    override fun register(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        servingListeners.add(listener)
    }

    override fun unregister(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        servingListeners.remove(listener)
    }

    override fun register(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        orderListeners.add(listener)
    }

    override fun unregister(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        orderListeners.remove(listener)
    }

    /**
     * One flag drives both callbacks: true calls onTravelBegin and false calls onTravelEnd.
     */
    fun changeTravel(begun: Boolean) = servingListeners.forEach { if (begun) it.onTravelBegin() else it.onTravelEnd() }

    /**
     * Each order listener gets the same order object; this manager never reads its status.
     */
    fun changeOrder(order: BizOrderServingManager.BizOrder) = orderListeners.forEach { it.onOrderOrStateChanged(order) }
}

class TtsStateService : TtsService {
    private val listeners = TtsListenerSetProvider()

    override fun register(listener: TtsService.TtsListener) {
        listeners.add(listener)
    }

    override fun unregister(listener: TtsService.TtsListener) {
        listeners.remove(listener)
    }

    /**
     * taskId, ttsData and len pass through unchanged, so a null ttsData reaches listeners as null
     * and len is not checked against the array's size.
     */
    fun start(taskId: Int, ttsData: ByteArray?, len: Int) = listeners.forEach { it.onTtsStart(taskId, ttsData, len) }

    /**
     * Carries only a length and no task id, so this call alone does not tell listeners which start
     * it ends.
     */
    fun stop(len: Int) = listeners.forEach { it.onTtsStop(len) }
}
