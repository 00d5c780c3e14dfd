/*
 * Drives AudioRecordListenerDispatcher with four state managers and checks where their effects
 * land: on the shared recorder, in tracked OmegaSDK events and in registered listeners. Each
 * listener appends a string to heard, so one list assertion checks both what arrived and in what
 * order. doInit runs before each test and deInit after it, and the after step also resets online
 * and login state. Several listeners read recorder flags or Microphone state while being called,
 * which shows the recorder was updated before the listeners ran.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.device.Microphone
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioRecordListenerDispatcherTest {
    private val passport = PassportStateManager()
    private val online = OnlineStateManager()
    private val orders = OrderServingStateManager()
    private val tts = TtsStateService()
    /**
     * The managers are passed as suppliers; the test then changes their state directly to drive
     * the dispatcher.
     */
    private val dispatcher = AudioRecordListenerDispatcher({ passport }, { online }, { orders }, { tts })
    private val heard = mutableListOf<String>()
    /**
     * The recorder the dispatcher updates; tests read its isLogin, isEnabled and isTraveling flags
     * to see what reached it.
     */
    private val recorder = AudioRecordContext.recorder()

    @Before
    fun start() = dispatcher.doInit()

    @After
    fun stop() {
        dispatcher.deInit()
        online.changeOnlineState(false, false)
        passport.changeLoginState(false)
    }

    /**
     * The most recent tracked event, so an assertion on it must come straight after the call that
     * tracks it and before any later call tracks another.
     */
    private fun lastEvent() = OmegaSDK.trackedEvents().last()

    @Test
    fun recorderStatesReachTheRecorderThenTheStateListeners() {
        val listener = object : AudioRecordStateListener {
            // Capture state is recorded at start and pause: start:true means capture began before
            // the listener ran, and pause:false means it had already stopped.
            override fun onAudioRecordStart() { heard += "start:${Microphone.isCapturing()}" }
            override fun onAudioRecordResume() { heard += "resume" }
            override fun onAudioRecordPause() { heard += "pause:${Microphone.isCapturing()}" }
            override fun onAudioRecordStop() { heard += "stop" }
        }
        dispatcher.registerRecordStateListener(listener)
        passport.changeLoginState(true)
        online.changeOnlineState(true, true)

        dispatcher.onStart()
        dispatcher.onPause()
        dispatcher.onResume()
        dispatcher.onStop()
        dispatcher.unregisterRecordStateListener(listener)
        // After unregistering, this second onStart must add nothing, so the list still ends with
        // stop.
        dispatcher.onStart()

        assertEquals(listOf("start:true", "pause:false", "resume", "stop"), heard)
    }

    @Test
    fun ticksErrorsAndUploadsReachTheirListeners() {
        dispatcher.registerRecordDurationListener(object : AudioRecordDurationListener {
            override fun onTimeTick(duration: Int) { heard += "tick $duration" }
        })
        dispatcher.registerRecordErrorListener(object : AudioRecordErrorListener {
            override fun onError(errCode: Int) { heard += "error $errCode" }
        })
        val records = mutableListOf<AudioRecordUploadListener.SimpleRecord>()
        dispatcher.registerAudioUploadListener(object : AudioRecordUploadListener {
            override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { records += record }
            override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) { heard += "fail $errNo" }
        })
        dispatcher.onTimeTick(12)
        dispatcher.onError(3)
        // The upload listener gets a SimpleRecord whose seven fields match this RecordResult in
        // the same order, as the final equality check shows.
        val result = RecordResult("o1", "/a/b.m4a", 2048, 30, "b.m4a", "t1", "m4a")
        dispatcher.onSuccess(result)
        // onSuccess tracks an upload-success event; onFail then tracks one whose errno value is
        // the number passed, 7 here.
        assertEquals("tech_audio_record_upload_success", lastEvent().name)
        dispatcher.onFail(result, 7, null)
        assertEquals(7, lastEvent().values["errno"])

        // The success callback added to records, not heard, so heard has exactly three entries.
        assertEquals(listOf("tick 12", "error 3", "fail 7"), heard)
        assertEquals(listOf(AudioRecordUploadListener.SimpleRecord("o1", "/a/b.m4a", 2048, 30, "b.m4a", "t1", "m4a")), records)
    }

    @Test
    fun managerChangesReachTheRecorderReporterAndListenersUntilDeInit() {
        dispatcher.registerLoginStateChangedListener(object : BizPassportManager.LoginStateChangedListener {
            override fun onLoginStateChanged(isLogin: Boolean) { heard += "login $isLogin" }
        })
        dispatcher.registerOnlineStateChangedListener(object : BizOnlineStateManager.OnlineStateChangedListener {
            override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) { heard += "online $isOnline" }
        })
        dispatcher.registerTravelServingStateChangedListener(object : BizOrderServingManager.TravelServingStateChangedListener {
            override fun onTravelBegin() { heard += "travel ${recorder.isTraveling}" }
            override fun onTravelEnd() { heard += "end ${recorder.isTraveling}" }
        })
        dispatcher.registerOrderOrStateChangeListener(object : BizOrderServingManager.OrderOrStateChangedListener {
            override fun onOrderOrStateChanged(order: BizOrderServingManager.BizOrder) { heard += "order ${order.status()}" }
        })
        dispatcher.registerTtsListener(object : TtsService.TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) { heard += "tts $taskId" }
            override fun onTtsStop(len: Int) { heard += "tts stop" }
        })

        passport.changeLoginState(true)
        assertTrue(recorder.isLogin)
        assertEquals(true, lastEvent().values["is_login"])
        // Online with triggeredBySetOnline false is enough to enable the recorder.
        online.changeOnlineState(true, false)
        assertTrue(recorder.isEnabled)
        // The travel listener reads recorder.isTraveling, giving "travel true" at begin and "end
        // false" at end, so the recorder flag changes before listeners hear it.
        orders.changeTravel(true)
        orders.changeOrder(object : BizOrderServingManager.BizOrder { override fun status() = 4 })
        orders.changeTravel(false)
        tts.start(9, null, 0)
        tts.stop(0)
        online.changeOnlineState(false, true)
        assertFalse(recorder.isEnabled)

        // After deInit the dispatcher stops following the managers: logging out leaves
        // recorder.isLogin true and adds no "login false" to heard.
        dispatcher.deInit()
        passport.changeLoginState(false)
        assertTrue(recorder.isLogin)
        assertEquals(listOf("login true", "online true", "travel true", "order 4", "end false", "tts 9", "tts stop", "online false"), heard)
    }

    @Test
    fun micPermissionReachesTheRecorderReporterAndCallbacks() {
        dispatcher.registerMicPermissionGrantListener(object : MicPermissionCheckCallback {
            // The callbacks read recorder.isEnabled, so granting enables the recorder before the
            // callback and denying disables it; the last event carries granted false.
            override fun onPermissionGranted() { heard += "granted ${recorder.isEnabled}" }
            override fun onPermissionDenied() { heard += "denied ${recorder.isEnabled}" }
        })
        dispatcher.notifyMicPermissionGranted()
        dispatcher.notifyMicPermissionDenied()
        assertEquals(false, lastEvent().values["granted"])
        assertEquals(listOf("granted true", "denied false"), heard)
    }

    @Test
    fun defaultConfigHasTheDeclaredDefaults() {
        val config = AudioRecordConfig.createDefault()
        assertEquals(AudioRecordConfig.DEFAULT_SEGMENT_LENGTH, config.audioSegmentLen)
        // The permission timeout is five seconds in milliseconds, and the prolonged record time is
        // DEFAULT_PROLONGED_TIME converted by 1000.
        assertEquals(5 * AudioRecordConfig.MILLIS_PER_SECOND, config.permissionTimeout)
        assertEquals(AudioRecordConfig.DEFAULT_MAX_UPLOAD_RETRY, config.maxUploadRetry)
        assertEquals(AudioRecordConfig.DEFAULT_PROLONGED_TIME * 1000, config.prolongedRecordTime)
    }
}
