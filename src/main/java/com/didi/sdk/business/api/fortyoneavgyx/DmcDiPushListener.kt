/*
 * Listener contract for DMC messages, declaring several integer message types and receiving each
 * message wrapped as DmcMsg<T>, where T is the payload type.
 */
package com.didi.sdk.business.api.fortyoneavgyx

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.fortyoneavgyx.fortyonerrwxdazg.PushListenerContract

/**
 * 按消息类型接收 DMC 推送消息
 */
@PushListenerContract
interface DmcDiPushListener<T> {

    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
}
