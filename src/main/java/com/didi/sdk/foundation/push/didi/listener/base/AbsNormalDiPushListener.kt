/*
 * Filters pushes by message type and payload type, decodes the matching payloads with Wire into
 * the subclass's class, and passes them to onReceived. Subclasses supply the two enums, the class
 * and the handler.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Takes the pushes of one message and payload type, and hands on the payload decoded with Wire.
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {
    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    /**
     * Returns false without decoding when either number differs; for example, msgType 1 with
     * payloadType 2 is refused here. A matching push creates a new Wire, parses, calls onReceived
     * and returns true. A parse error propagates out of onPush, which is allowed because the
     * interface declares that it throws Exception.
     */
    override fun onPush(msgType: Int, payloadType: Int, payload: ByteArray): Boolean {
        if (msgType != getMsgTypeEnum().value || payloadType != getPayloadTypeEnum().value) {
            return false
        }
        val wire = Wire()
        onReceived(wire, wire.parseFrom(payload, getPayloadMsgTypeClazz()))
        return true
    }
}
