/*
 * Ties the listener base to order cancellation pushes that carry DriverOrderCancelledReq, and
 * subclasses supply only the reaction.
 */
package com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderCancelledDiPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    /**
     * The outer message type is the same app push request as in every other listener here; only
     * the payload type below sets them apart.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> =
        DriverOrderCancelledReq::class.java
}
