/*
 * Feeds encoded protobuf pushes through PushChannel and the push listener bases, and checks how
 * they are decoded and passed on. Pay pushes reach PayMsgDispatcher and PayStatusListeners, with
 * empty, null and immediately repeated order ids filtered out. Each listener base accepts only the
 * app-push message type together with its own payload type. UnifyMessage copies a UnifyReq
 * envelope and parses its JSON body into the listener's type argument.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PayMsgDispatcher
import com.didi.sdk.business.api.message.MessageListener
import com.didi.sdk.business.api.message.model.UnifyMessage
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.pay.R
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.BroadOrderDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderCancelledDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderStriveFailDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderStriveSucceedDiPushListener
import com.didi.sdk.foundation.push.didi.listener.fortyonerrwxdazg.OrderStrivenDiPushListener
import com.didi.sdk.push.PushChannel
import com.peltelin.driver.order_serving.serving.ServingOrder
import com.google.gson.JsonParseException
import com.squareup.wire.Message
import com.squareup.wire.Wire
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appPush = MsgType.kMsgTypeAppPushMessageReq.value

    /**
     * Puts an order into ServingManager as the one being served, wrapped as a ServingOrder around
     * a BroadOrder.
     */
    private fun serving(oid: String) = ServingManager.getInstance().serve(ServingOrder(BroadOrder(oid)))

    private fun pushPay(oid: String?) =
        PushChannel.deliver(appPush, PushMessageType.kPushMessageTypeDriverMsgPayReq.value, DriverMsgPayReq(oid).toByteArray())

    @Test
    fun payPushReachesTheDispatcherAndPayStatusListenersOncePerNewOrder() {
        val dispatched = mutableListOf<String>()
        val heard = mutableListOf<Triple<String, Boolean, String>>()
        PayMsgDispatcher.getInstance().addListener { dispatched += it.oid }
        PayServiceProviderImpl.listeners += PayServiceProviderImpl.PayStatusListener { oid, paid, msg -> heard += Triple(oid, paid, msg) }
        serving("A")
        // deliver returns 1 for this first pay push of the served order A.
        assertEquals(1, pushPay("A"))
        // Empty and null ids are dropped, and so is A repeated right after A. A after B is
        // dispatched again, so a repeat is filtered only against the previous order id, giving A,
        // B, A.
        pushPay("")
        pushPay(null)
        pushPay("A")
        serving("B")
        pushPay("B")
        pushPay("A")

        assertEquals(listOf("A", "B", "A"), dispatched)
        // Each dispatched pay push also reaches the pay-status listener, marked paid with the
        // has_paied text.
        assertEquals(Triple("A", true, app.getString(R.string.has_paied)), heard[0])
        assertEquals(3, heard.size)
    }

    @Test
    fun eachListenerBaseDecodesItsOwnPayloadAndIgnoresOthers() {
        val received = mutableListOf<Message>()
        // Each listener is paired with a payload of the message class it decodes.
        val listeners: List<Pair<AbsNormalDiPushListener<out Message>, Message>> = listOf(
            object : OrderFeeDiPushListener() { override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) { received += msg } } to OrderRealtimeFeeReqV2("1"),
            object : BroadOrderDiPushListener() { override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) { received += msg } } to DriverNewOrderComingReq.Builder().oid("2").build(),
            object : OrderCancelledDiPushListener() { override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) { received += msg } } to DriverOrderCancelledReq("3"),
            object : OrderStriveFailDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) { received += msg } } to OspreyOrderStriveFailReq("4"),
            object : OrderStriveSucceedDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) { received += msg } } to OspreyOrderStriveSuccReq("5"),
            object : OrderStrivenDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) { received += msg } } to OspreyOrderStrivedReq("6"),
        )
        for ((listener, payload) in listeners) {
            // For each pair, a wrong message type or the pay payload type returns false and
            // delivers nothing. The matching pair returns true and delivers a decoded message
            // equal to the original, so received equals the payloads in order.
            val type = listener.getPayloadTypeEnum().value
            assertFalse(listener.onPush(appPush + 1, type, payload.toByteArray()))
            assertFalse(listener.onPush(appPush, PushMessageType.kPushMessageTypeDriverMsgPayReq.value, payload.toByteArray()))
            assertTrue(listener.onPush(appPush, type, payload.toByteArray()))
        }
        assertEquals(listeners.map { it.second }, received)
    }

    /**
     * The type argument of bodyListener; UnifyMessage parses the body JSON into this class.
     */
    class Body(val name: String?)

    private val bodyListener = object : MessageListener<Body> {}

    @Test
    fun unifyMessageCopiesTheEnvelopeAndReadsTheBody() {
        // The asserts map id 7, msgId m1, businessId 9 and expireTime 60 straight from the
        // request, and the JSON body gives name "trip".
        val req = UnifyReq(7, "m1", "notice", 9, 60, "high", "push", """{"name":"trip"}""")
        val message = UnifyMessage(req, bodyListener)
        assertEquals(7, message.id)
        assertEquals("m1", message.msgId)
        assertEquals(9, message.businessId)
        assertEquals(60, message.expireTime)
        assertEquals("trip", message.body.name)
        // An empty body string yields a null body rather than an error.
        assertNull(UnifyMessage(UnifyReq(1, "", "", 1, 1, "", "", ""), bodyListener).body)
    }

    @Test(expected = JsonParseException::class)
    fun unifyMessageWithABadBodyThrows() {
        // A malformed body throws JsonParseException from the constructor instead of giving a null
        // body.
        UnifyMessage(UnifyReq(1, "", "", 1, 1, "", "", "{name"), bodyListener)
    }
}
