/*
 * Robolectric tests that drive the grab page end to end. A new-order push sent through PushChannel
 * starts SerialOrderActivity, and the test builds that activity from the intent it started.
 * Clicking the confirm button sends a request to a LocalServer that answers "dStriveOrder". The
 * tests then check ServingManager's served info, how pay pushes are dispatched, and how status
 * broadcasts and failure dialogs behave. BroadOrderManager and ServingManager are singletons that
 * outlive a test, so the init block clears them before each test and close() tears down the page
 * and the broadcast order after it.
 */
package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.PayMsgDispatcher
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.OrderStatus
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys.Order
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.push.PushChannel
import com.didi.sdk.testing.LocalServer
import com.didi.sdk.testing.forgetLastClick
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderActivity
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderCardView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GrabPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Outer message type that every push in these tests is wrapped in; the inner PushMessageType
     * picks new-order or pay handling.
     */
    private val appPush = MsgType.kMsgTypeAppPushMessageReq.value
    private var page: ActivityController<SerialOrderActivity>? = null

    /**
     * JUnit makes a new instance per test, so this reset runs before every test: no leftover
     * listener and no served order.
     */
    init {
        BroadOrderManager.getInstance().listener = null
        ServingManager.getInstance().serve(null)
    }

    @After
    fun close() {
        // The safe calls skip the lifecycle steps while no page was built; finish() then drops the
        // current broadcast order so the next test starts without one.
        page?.pause()?.stop()?.destroy()
        BroadOrderManager.getInstance().finish()
    }

    /**
     * Advances the main looper's virtual clock and runs the tasks that become due; the default of
     * 0 runs only what is already queued, while idle(1) also lets one-second timers fire.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Addresses default from the order id, so offer("g5") sends "From g5" and "To g5" with a wait
     * of 0.
     */
    private fun offer(oid: String, from: String = "From $oid", to: String = "To $oid", wait: Int = 0) = PushChannel.deliver(
        appPush, PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value,
        DriverNewOrderComingReq.Builder().oid(oid).from_address(from).to_address(to).t_wait(wait).build().toByteArray()
    )

    /**
     * Relies on the push itself starting the page; nextStartedActivity hands over that intent, and
     * setup() runs create, start and resume.
     */
    private fun openPage(oid: String): SerialOrderActivity {
        offer(oid)
        page = Robolectric.buildActivity(SerialOrderActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return page!!.get()
    }

    /**
     * forgetLastClick clears the click debounce so performClick is not swallowed; the wait ends
     * once the server got a request and BroadOrderManager has let go of the order, and use closes
     * the server afterwards.
     */
    private fun grab(activity: SerialOrderActivity, reply: String) = LocalServer(mapOf("dStriveOrder" to reply)).use { server ->
        forgetLastClick()
        activity.findViewById<BroadOrderButton>(R.id.btn_confirm).performClick()
        LocalServer.awaitMain { server.requests.isNotEmpty() && BroadOrderManager.getInstance().getCurrentOrder() == null }
    }

    private fun served() = ServingManager.getInstance().state.servingInfo

    @Test
    fun pushedOrdersOpenTheGrabPageAndShowOnItInTurn() {
        // t_wait of 20 shows up as the "Grab (20 s)" button label.
        offer("g1", "North Gate", "Airport", 20)
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(SerialOrderActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        page = Robolectric.buildActivity(SerialOrderActivity::class.java, intent).setup()
        val card = page!!.get().findViewById<SerialOrderCardView>(R.id.serial_card)
        val confirm = page!!.get().findViewById<BroadOrderButton>(R.id.btn_confirm)
        assertEquals("North Gate", card.fromView.text.toString())
        assertEquals("Airport", card.toView.text.toString())
        assertEquals("Grab (20 s)", confirm.textView.text.toString())

        // A second order while the page is open refreshes the same card and label (12 s here) and
        // starts no second activity.
        offer("g2", "Mall", "Station", 12)
        idle()
        assertEquals("Mall", card.fromView.text.toString())
        assertEquals("Station", card.toView.text.toString())
        assertEquals("Grab (12 s)", confirm.textView.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aGrabbedOrderIsServedFoundByThePayPushAndReadByTheRecovery() {
        // An errno of 0 with orderID g3 makes g3 the served order.
        grab(openPage("g3"), """{"errno":0,"orderID":"g3"}""")
        assertEquals("g3", served()!!.orderId)

        val dispatched = mutableListOf<String>()
        PayMsgDispatcher.getInstance().addListener { dispatched += it.oid }
        // The same pay push for g3 arrives twice, yet the listener is expected to hear g3 only
        // once.
        repeat(2) { PushChannel.deliver(appPush, PushMessageType.kPushMessageTypeDriverMsgPayReq.value, DriverMsgPayReq("g3").toByteArray()) }
        assertEquals(listOf("g3"), dispatched)

        BroadcastUtils.sendBroadcast(Intent(Order.Action.ACTION_STATUS_CHANGED)
            .putExtra(Order.Param.PARAM_DATA, NOrderInfo().apply { mOrderId = "g3" }).putExtra(Order.Param.PARAM_ORDER_STATE, OrderStatus.CODE_I))
        // The CODE_I status broadcast alone is not checked; the page is stopped and restarted and
        // given one second, after which the served order must be canceled and serving finished.
        page!!.pause().stop()
        page!!.start()
        idle(1)
        assertTrue(served()!!.isCanceled)
        assertTrue(ServingManager.getInstance().isFinished)
    }

    @Test
    fun aFailedGrabsDialogDoesNotComeBackOnTheNextOrder() {
        // A nonzero errno is expected to show errmsg in an AlertDialog.
        grab(openPage("g4"), """{"errno":5,"errmsg":"Taken by another driver"}""")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Taken by another driver", shadowOf(dialog).message.toString())
        dialog.dismiss()

        // After dismissing, the next order becomes current but no new dialog appears and the old
        // one stays hidden.
        offer("g5")
        idle()
        assertEquals("g5", BroadOrderManager.getInstance().getCurrentOrder()!!.getOid())
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aStatusBroadcastThatEndsTheOrderMarksTheServedOrder() {
        grab(openPage("g6"), """{"errno":0,"orderID":"g6"}""")
        assertFalse(served()!!.isRated)
        // CODE_F for the served order is expected to mark it rated and take it out of service.
        BroadcastUtils.sendBroadcast(Intent(Order.Action.ACTION_STATUS_CHANGED)
            .putExtra(Order.Param.PARAM_DATA, NOrderInfo().apply { mOrderId = "g6" }).putExtra(Order.Param.PARAM_ORDER_STATE, OrderStatus.CODE_F))
        idle()
        assertTrue(served()!!.isRated)
        assertFalse(served()!!.isInService)
    }
}
