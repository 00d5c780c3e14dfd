/*
 * Tests SerialOrderView and SerialOrderPresenter hosted in a plain FragmentActivity rather than
 * the grab activity. The view is wired to its presenter, created, and its root set as content.
 * Orders arrive through new-order pushes that BroadOrderManager turns into its current order, and
 * the test hands them to presenter.showOrder. The countdown runs on the main looper's virtual
 * clock, and LocalServer answers the grab ("dStriveOrder") and refuse ("dRefuseOrder") calls.
 * onDestroy and BroadOrderManager.finish() after each test stop timers and clear the shared order.
 */
package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.push.PushChannel
import com.didi.sdk.testing.LocalServer
import com.didi.sdk.testing.forgetLastClick
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderCardView
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SerialOrderViewTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val page = SerialOrderView(activity, null)
    private val presenter = SerialOrderPresenter(page)
    private val root: View

    /**
     * The presenter is set before onCreate and the root is read after it, the order every test
     * here builds on.
     */
    init {
        ServingManager.getInstance().serve(null)
        page.setPresenter(presenter)
        page.onCreate()
        root = page.getView()
        activity.setContentView(root)
    }

    @After
    fun finish() {
        page.onDestroy()
        BroadOrderManager.getInstance().finish()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Wraps any Wire message as an app push of the given inner type.
     */
    private fun push(type: PushMessageType, payload: com.squareup.wire.Message) =
        PushChannel.deliver(MsgType.kMsgTypeAppPushMessageReq.value, type.value, payload.toByteArray())

    /**
     * The !! expects the push to have set the current order synchronously.
     */
    private fun offer(oid: String): BroadOrder {
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq.Builder().oid(oid).build())
        return BroadOrderManager.getInstance().getCurrentOrder()!!
    }

    private fun servedOid() = ServingManager.getInstance().state.servingInfo?.orderId

    private fun button(id: Int) = root.findViewById<BroadOrderButton>(id)

    /**
     * The debounce is cleared first so back-to-back clicks across tests still register.
     */
    private fun click(id: Int) {
        forgetLastClick()
        button(id).performClick()
    }

    @Test
    fun confirmGrabsTheOrderAndASuccessConfirmsItWithItsText() {
        // The offer carries no t_wait, yet the label starts at 8 s and reads 7 s after one virtual
        // second.
        presenter.showOrder(offer("b1"))
        assertEquals("Grab (8 s)", button(R.id.btn_confirm).textView.text.toString())
        idle(1)
        assertEquals("Grab (7 s)", button(R.id.btn_confirm).textView.text.toString())

        // The request body must name the order ("oid=b1"); on success the tts text becomes the
        // toast, OrderCache holds b1 as the serial order, and the current order is cleared.
        LocalServer(mapOf("dStriveOrder" to """{"errno":0,"orderID":"b1","tts":"Go to the pickup"}""")).use { server ->
            click(R.id.btn_confirm)
            LocalServer.awaitMain { servedOid() != null }
            assertTrue(server.requests.single().second.contains("oid=b1"))
        }
        assertEquals("b1", servedOid())
        assertEquals("Go to the pickup", ShadowToast.getTextOfLatestToast())
        assertEquals("b1", OrderCache.getInstance().getSerialOrder(null))
        assertNull(BroadOrderManager.getInstance().getCurrentOrder())
    }

    @Test
    fun refuseFailureShowsTheServersMessage() {
        presenter.showOrder(offer("b2"))
        // A refuse answer with errno 5 is expected to surface errmsg as a toast.
        LocalServer(mapOf("dRefuseOrder" to """{"errno":5,"errmsg":"Too late to refuse"}""")).use {
            click(R.id.btn_cancel)
            LocalServer.awaitMain { ShadowToast.getTextOfLatestToast() == "Too late to refuse" }
        }
        assertEquals("Too late to refuse", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun strivePushOfAFailureShowsIt() {
        presenter.showOrder(offer("b3"))
        // A strive-fail push for the shown order brings up the fixed strive-failed dialog and
        // clears presenter.order.
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, OspreyOrderStriveFailReq("b3"))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(com.didi.sdk.business.view.R.string.hh_broadorder_strive_failed), shadowOf(dialog).message.toString())
        assertNull(presenter.order)
    }

    @Test
    fun countDownEndGrabsASpeedOrderAndConfirmsAnAssignedOne() {
        presenter.showOrder(offer("b4"))
        // The offer sent no to_address, so the destination view is empty.
        assertEquals("", root.findViewById<SerialOrderCardView>(R.id.serial_card).toView.text.toString())
        // Letting the full 8 s run out grabs the order with exactly one request; with no tts in
        // the reply, the default success string is toasted.
        LocalServer(mapOf("dStriveOrder" to """{"errno":0,"orderID":"b4"}""")).use { server ->
            idle(8)
            LocalServer.awaitMain { servedOid() == "b4" }
            assertEquals(1, server.requests.size)
        }
        assertEquals(activity.getString(R.string.hh_main_serial_strive_suc_tts), ShadowToast.getTextOfLatestToast())

        // An assigned order with mTWait 3 needs no server: after 3 s it is served and its confirm
        // text is toasted.
        presenter.showOrder(BroadOrder("z1", mConfirmPlayTxt = "Assigned to you", mAssigned = true, mTWait = 3))
        idle(3)
        assertEquals("z1", servedOid())
        assertEquals("Assigned to you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun destroyStopsTheCountDown() {
        presenter.showOrder(offer("b5"))
        // Destroying before the countdown ends means neither 10 virtual seconds nor 200 ms of real
        // time for background work lead to any request.
        page.onDestroy()
        LocalServer(mapOf("dStriveOrder" to """{"errno":0,"orderID":"b5"}""")).use { server ->
            idle(10)
            Thread.sleep(200)
            assertEquals(0, server.requests.size)
        }
    }
}
