/*
 * Fans out recording, upload, microphone-permission and business-state events from one object to
 * any number of registered listeners. The class itself implements the recorder, uploader and
 * business-manager listener interfaces, so doInit hooks this single instance into the passport,
 * online-state, order-serving and TTS managers, and deInit unhooks it. Most incoming events first
 * act on the recorder() and reporter() from AudioRecordContext, then call each listener in the
 * matching set. Each set has its own register and unregister pair, and every dispatch walks a copy
 * of the set taken when the event arrives.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.logger
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.recorder
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.reporter
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/**
 * 录音服务相关事件分发器。
 *
 *
 * 内置统一的监听器注册机制，方便在各收发组件（[下文称“监听源”或“源”]）
 * 需要将消息抛送给多个接收方时统一处理。
 */
class AudioRecordListenerDispatcher(private val _acquirePassportManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager?,
                                    private val _acquireOnlineStateManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager?,
                                    private val _acquireOrderServingManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager?,
                                    private val _acquireTtsService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService?) :
    AudioUploader.UploadListener,
    AudioRecorder.RecordListener,
    AudioRecorder.DurationChangedListener,
    AudioRecorder.OnErrorListener,
    OnlineStateChangedListener,
    TtsListener,
    OrderOrStateChangedListener,
    TravelServingStateChangedListener,
    LoginStateChangedListener {

    /**
     * Each set is backed by a ConcurrentHashMap, so listeners may be added or removed from any
     * thread. Adding the same listener twice keeps one entry, so it is notified once per event.
     * Every set is created on first use, by its set provider.
     */
    private val _recordStateListeners: MutableSet<AudioRecordStateListener> by lazy(StateListenerSetProvider)
    private val _recordErrorListeners: MutableSet<AudioRecordErrorListener> by lazy(ErrorListenerSetProvider)
    private val _recordDurationListeners: MutableSet<AudioRecordDurationListener> by lazy(DurationListenerSetProvider)
    private val _micPermissionChangedListeners: MutableSet<MicPermissionCheckCallback> by lazy(MicPermissionCallbackSetProvider)
    private val _audioUploadListeners: MutableSet<AudioRecordUploadListener> by lazy(UploadListenerSetProvider)
    private val _loginStateListeners: MutableSet<LoginStateChangedListener> by lazy(LoginStateListenerSetProvider)
    private val _onlineStateListeners: MutableSet<OnlineStateChangedListener> by lazy(OnlineStateListenerSetProvider)
    private val _orderOrStateListeners: MutableSet<OrderOrStateChangedListener> by lazy(OrderOrStateListenerSetProvider)
    private val _servingStateListeners: MutableSet<TravelServingStateChangedListener> by lazy(TravelServingStateListenerSetProvider)
    private val _ttsListeners: MutableSet<TtsListener> by lazy(TtsListenerSetProvider)

    /**
     * 分发组件的初始化行为，并注册所有的监听
     */
    fun doInit() {
        // Each manager comes from a supplier lambda called at this moment. A null result silently
        // skips that registration, so a manager that becomes available later is not hooked up
        // unless doInit runs again.
        _acquirePassportManager()?.register(this)
        _acquireOnlineStateManager()?.register(this)
        // The order-serving manager is fetched twice, and this is cast to each interface in turn.
        // The cast selects the register overload for that listener type, so the dispatcher
        // receives both travel-serving events and order-or-state events.
        _acquireOrderServingManager()?.register(this as TravelServingStateChangedListener)
        // The supplier is called again here rather than reusing the result from the line above, so
        // both registrations depend on it returning a manager on each call.
        _acquireOrderServingManager()?.register(this as OrderOrStateChangedListener)
        _acquireTtsService()?.register(this)
    }

    /**
     * 注销所有监听器
     */
    fun deInit() {
        // Mirrors doInit with the same suppliers and the same casts. If a supplier now returns a
        // different manager or null, the manager registered during doInit is not the one
        // unregistered here.
        _acquirePassportManager()?.unregister(this)
        _acquireOnlineStateManager()?.unregister(this)
        _acquireOrderServingManager()?.unregister(this as TravelServingStateChangedListener)
        _acquireOrderServingManager()?.unregister(this as OrderOrStateChangedListener)
        _acquireTtsService()?.unregister(this)
    }

    /**
     * 注册录音状态变化监听器，用于高层模块
     * 录音行为发生变化时的响应。
     */
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        // Registration works before or after doInit. A listener only receives events dispatched
        // after it has been added.
        _recordStateListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        // Removing a listener that was never added leaves the set unchanged; only the log line
        // shows the call.
        _recordStateListeners.remove(listener)
    }

    override fun onStart() {
        logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The recorder is started before listeners run, so a listener that inspects the recorder
        // inside onAudioRecordStart sees it after start() has been called.
        recorder().start()
        // Iterating a fresh ArrayList copy means a listener that registers or unregisters during
        // its callback only affects later dispatches. This event still reaches exactly the
        // listeners present when the copy was taken.
        for (listener in ArrayList(_recordStateListeners)) {
            listener.onAudioRecordStart()
        }
    }

    override fun onResume() {
        logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // Resume drives the recorder through the same start() call as onStart. Only the listener
        // callback differs.
        recorder().start()
        for (listener in ArrayList(_recordStateListeners)) {
            listener.onAudioRecordResume()
        }
    }

    override fun onPause() {
        logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // The recorder is paused before listeners are told, keeping the same recorder-first order
        // as the other state events.
        recorder().pause()
        for (listener in ArrayList(_recordStateListeners)) {
            listener.onAudioRecordPause()
        }
    }

    override fun onStop() {
        logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        recorder().pause()
        for (listener in ArrayList(_recordStateListeners)) {
            listener.onAudioRecordStop()
        }
    }

    /**
     * 注册录音启动报错监听器，用于高层模块
     * 录音启动流程发生报错的响应。
     */
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        _recordErrorListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        _recordErrorListeners.remove(listener)
    }

    override fun onError(errCode: Int) {
        logger().log("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // A start error pauses the recorder first. errCode is then passed unchanged to each error
        // listener.
        recorder().pause()
        for (listener in ArrayList(_recordErrorListeners)) {
            listener.onError(errCode)
        }
    }

    /**
     * 注册录音时长变化监听器，用于高层模块
     * 依录音时长实时变化的响应。
     */
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        _recordDurationListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        _recordDurationListeners.remove(listener)
    }

    override fun onTimeTick(duration: Int) {
        // Ticks are forwarded with no logging and no recorder action. duration goes to each
        // listener exactly as received.
        for (listener in ArrayList(_recordDurationListeners)) {
            listener.onTimeTick(duration)
        }
    }

    /**
     * 注册麦克风权限授予状态变化监听器，用于高层模块
     * 麦克风权限授予状态变更时的响应。
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        logger().log("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        logger().log("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.remove(listener)
    }

    /**
     * 通知麦克风权限已授予
     */
    fun notifyMicPermissionGranted() {
        logger().log("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // Enabling the recorder and reporting true both happen before listeners run, so a listener
        // reacting to the grant finds enable() already applied.
        recorder().enable()
        reporter().reportMicPermission(true)
        for (listener in ArrayList(_micPermissionChangedListeners)) {
            listener.onPermissionGranted()
        }
    }

    /**
     * 通知麦克风权限已禁止
     */
    fun notifyMicPermissionDenied() {
        logger().log("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // Symmetric to the granted path: the recorder is disabled and false is reported before any
        // listener hears of the denial.
        recorder().disable()
        reporter().reportMicPermission(false)
        for (listener in ArrayList(_micPermissionChangedListeners)) {
            listener.onPermissionDenied()
        }
    }

    /**
     * 注册录音上传结果监听器，用于高层模块
     * 录音上传过程的状态变化响应。
     */
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        _audioUploadListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        _audioUploadListeners.remove(listener)
    }

    override fun onSuccess(recordResult: RecordResult) {
        logger().log("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The reporter receives the full RecordResult, while listeners receive a SimpleRecord.
        // convert2Simple runs inside the loop, so each listener gets its own instance built from
        // the same fields.
        reporter().reportRecordSuccess(recordResult)
        for (listener in ArrayList(_audioUploadListeners)) {
            listener.onSuccess(recordResult.convert2Simple())
        }
    }

    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        logger().log("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // errNo and throwable, which may be null, go unchanged both to the reporter and to each
        // listener.
        reporter().reportRecordFail(recordResult, errNo, throwable)
        for (listener in ArrayList(_audioUploadListeners)) {
            listener.onFail(recordResult.convert2Simple(), errNo, throwable)
        }
    }

    /**
     * Copies seven fields one to one from RecordResult into SimpleRecord. No value is transformed
     * or defaulted here.
     */
    private fun RecordResult.convert2Simple() = AudioRecordUploadListener.SimpleRecord(
        orderId = orderId,
        filePath = filePath,
        fileSize = fileSize,
        duration = duration,
        fileName = fileName,
        taskId = taskId,
        format = format)

    ////////////////////////////////////////
    //        通用业务依赖：登录态          //
    ////////////////////////////////////////

    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        _loginStateListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        _loginStateListeners.remove(listener)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        logger().log("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")

        // Inside run, onLogin and onLogout resolve against the recorder returned by recorder(),
        // not against this dispatcher.
        recorder().run {
            if (isLogin) {
                onLogin()
            } else {
                onLogout()
            }
        }

        // Reporting and listener dispatch follow the recorder update, so listeners observe the
        // recorder after it has handled the login change.
        reporter().reportLoginState(isLogin)
        for (listener in ArrayList(_loginStateListeners)) {
            listener.onLoginStateChanged(isLogin)
        }
    }

    ////////////////////////////////////////
    //     通用业务依赖：出收车状态         //
    ////////////////////////////////////////

    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        _onlineStateListeners.add(listener)
    }

    /**
     * 反注册
     */
    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        _onlineStateListeners.remove(listener)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // triggeredBySetOnline only picks the log wording and is passed through to the reporter
        // and listeners; the recorder choice rests on isOnline alone. For example, isOnline =
        // false with triggeredBySetOnline = true logs a manual going-offline and calls disable().
        logger().log("AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")

        // enable and disable here are called on the recorder, the same methods the
        // microphone-permission paths use.
        recorder().run {
            if (isOnline) {
                enable()
            } else {
                disable()
            }
        }

        reporter().reportOnlineState(isOnline, triggeredBySetOnline)
        for (listener in ArrayList(_onlineStateListeners)) {
            listener.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }
    }

    ////////////////////////////////////////
    //     1单行程服务阶段变化监听         //
    ////////////////////////////////////////

    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        _servingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        _servingStateListeners.remove(listener)
    }

    override fun onTravelBegin() {
        logger().log("AudioRecordListenerDispatcher -> 行程开始服务")

        // The recorder learns that travel has begun before any serving-state listener is called.
        recorder().onTravelBegin()
        for (listener in ArrayList(_servingStateListeners)) {
            listener.onTravelBegin()
        }
    }

    override fun onTravelEnd() {
        logger().log("AudioRecordListenerDispatcher -> 行程停止服务")

        // Same order on travel end: the recorder first, then listeners over a snapshot of the set.
        recorder().onTravelEnd()
        for (listener in ArrayList(_servingStateListeners)) {
            listener.onTravelEnd()
        }
    }

    ////////////////////////////////////////
    //    行程订单或订单状态变化监听      //
    ////////////////////////////////////////

    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.remove(listener)
    }

    override fun onOrderOrStateChanged(order: BizOrder) {
        // Unlike the other business events, an order change triggers no recorder or reporter
        // action here. status() is read once for the log, and the same BizOrder object is handed
        // to every listener.
        logger().log("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.status()}")

        for (listener in ArrayList(_orderOrStateListeners)) {
            listener.onOrderOrStateChanged(order)
        }
    }

    ////////////////////////////////////////
    //           TTS播报监听              //
    ////////////////////////////////////////

    fun registerTtsListener(listener: TtsListener) {
        logger().log("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        _ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        logger().log("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        _ttsListeners.remove(listener)
    }

    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // TTS start is forwarded without logging. ttsData may be null and is passed along with
        // taskId and len untouched, so listeners must cope with a null buffer.
        for (listener in ArrayList(_ttsListeners)) {
            listener.onTtsStart(taskId, ttsData, len)
        }
    }

    override fun onTtsStop(len: Int) {
        // TTS stop likewise reaches only the registered TTS listeners, with len passed through as
        // received.
        for (listener in ArrayList(_ttsListeners)) {
            listener.onTtsStop(len)
        }
    }
}
