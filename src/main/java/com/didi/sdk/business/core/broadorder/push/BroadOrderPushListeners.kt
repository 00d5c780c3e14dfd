/*
 * Turns each broad-order push into a call on the BroadOrderManager singleton, with one listener
 * class per push type. A new-order push becomes an offer. The strive-success, striven and
 * strive-failure pushes become BroadOrderStriveResult values, and a cancel push becomes a
 * BroadOrderResultCancelled with no message. The manager drops any result whose order id is not
 * the one on offer, so these listeners make no check of their own.
 */
package com.didi.sdk.business.core.broadorder.push

import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.BroadOrderDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderCancelledDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderStriveFailDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderStriveSucceedDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderStrivenDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/**
 * The broad-order pushes, handed to BroadOrderManager; the program lists them through SPI.
 */
@ServiceProvider(DiPushListener::class)
class NewBroadOrderPushListener : BroadOrderDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {
        // A missing oid becomes the proto's default, and the manager caches the order under that
        // id.
        val oid = Wire.get(msg.oid, DriverNewOrderComingReq.DEFAULT_OID)
        // Only these fields are copied; orderKey is left to default to the oid.
        BroadOrderManager.getInstance().offer(
            BroadOrder(
                oid,
                mFromAddress = msg.from_address,
                mToAddress = msg.to_address,
                mTWait = Wire.get(msg.t_wait, DriverNewOrderComingReq.DEFAULT_T_WAIT),
                mTWaitDesc = msg.t_wait_desc,
                mConfirmPlayTxt = msg.confirm_play_txt,
                mAssigned = Wire.get(msg.assigned, DriverNewOrderComingReq.DEFAULT_ASSIGNED),
            )
        )
    }
}

/**
 * A missing oid becomes an empty string, which the manager ignores unless the offered order's id
 * is also empty.
 */
@ServiceProvider(DiPushListener::class)
class BroadOrderStriveSucceedPushListener : OrderStriveSucceedDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) {
        BroadOrderManager.getInstance().onStriveSucceed(BroadOrderStriveResult(Wire.get(msg.oid, "")))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderStrivenPushListener : OrderStrivenDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) {
        BroadOrderManager.getInstance().onStriven(BroadOrderStriveResult(Wire.get(msg.oid, "")))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderStriveFailPushListener : OrderStriveFailDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) {
        BroadOrderManager.getInstance().onStriveFailed(BroadOrderStriveResult(Wire.get(msg.oid, "")))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderCancelledPushListener : OrderCancelledDiPushListener() {
    /**
     * The push carries no text, so the page gets a cancel whose message is null.
     */
    override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) {
        BroadOrderManager.getInstance().onCancelled(BroadOrderResultCancelled(Wire.get(msg.oid, ""), null))
    }
}
