/*
 * Fixes a listener to app push messages whose payload type is the pay request. Subclasses only
 * implement onReceived, which receives the decoded DriverMsgPayReq.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Binds subclasses to pay payloads.
 */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    /**
     * Final, so a subclass cannot widen the match; a push passes only when msgType is 1 and
     * payloadType is 1.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverMsgPayReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> = DriverMsgPayReq::class.java
}
