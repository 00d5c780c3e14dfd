/*
 * Standalone tests of serving helpers: the drunk-report requests, ReqRetryManager against Apollo
 * toggles, MaxHeightScrollView measurement, the NormalViewController lifecycle and
 * EndChargeDelayBehaviorMonitor. Server calls go to a LocalServer and are awaited on the main
 * thread. The monitor test combines a toggle's thresholds, the LocationManager's last location and
 * broadcasts that the test reads back from the shadow application.
 */
package com.peltelin.driver.order_serving

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys
import com.didi.sdk.testing.LocalServer
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.LocationManager
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.OrderInfoFetchCallBack
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.serving.view.MaxHeightScrollView
import com.peltelin.driver.order_serving.serving.viewcontroller.NormalViewController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServingToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun drunkReportCallsBackOnceWithSuccessOnlyForErrnoZeroWithData() {
        val heard = mutableListOf<String>()
        LocalServer(mapOf(
            "dDrunkReportInfo" to """{"errno":0,"data":{"questionId":"q1","question":"Was the passenger drunk?"}}""",
            "dDrunkReport" to """{"errno":0,"data":{"message":"Thanks"}}""",
        )).use {
            // A successful info reply with data gives one "info q1" callback and no failure.
            DrunkReportHelper.requestWhenWaitPassenger("o1", object : DrunkReportHelper.RequestReportInfoCallback {
                override fun onGetReportInfo(info: DrunkReportInfo.Data) { heard += "info ${info.questionId}" }
                override fun onGetReportInfoFailed() { heard += "info failed" }
            })
            LocalServer.awaitMain { heard.isNotEmpty() }
            // This callback overrides only onReportFailed, so a successful report adds nothing to
            // heard; its trace is the success broadcast checked below.
            DrunkReportHelper.report("o1", "q1", "1", object : DrunkReportHelper.TripInfoPageReportCallback() {
                override fun onReportFailed() { heard += "report failed" }
            })
            LocalServer.awaitMain { heard.size == 2 }
        }
        // An empty question id fails at once, with no server running, through onReportFailed.
        DrunkReportHelper.report("o1", "", "1", object : DrunkReportHelper.ReportCallback {
            override fun onReportSucceed(info: DrunkReportResult.Data) { heard += "wrong" }
            override fun onReportFailed() { heard += "report cancelled" }
        })
        assertEquals(listOf("info q1", "report cancelled"), heard)
        assertEquals(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED, shadowOf(app).broadcastIntents.last().action)

        // errno 0 without a data object counts as a failure.
        LocalServer(mapOf("dDrunkReport" to """{"errno":0}""")).use {
            DrunkReportHelper.report("o1", "q1", "1", object : DrunkReportHelper.ReportCallback {
                override fun onReportSucceed(info: DrunkReportResult.Data) { heard += "wrong" }
                override fun onReportFailed() { heard += "no data" }
            })
            LocalServer.awaitMain { heard.size == 3 }
        }
        assertEquals("no data", heard.last())
    }

    @Test
    fun retryLimitFollowsItsToggle() {
        // With the toggle off no retry is allowed; switched on with no params, five retries pass
        // and the sixth check fails; retryFinish resets the count, and retry_times of 1 is used up
        // by a single retry.
        val manager = ReqRetryManager("hh_retry_toggle", "retry_times")
        assertEquals(false, manager.needRetry())
        Apollo.update("hh_retry_toggle", Toggle(true))
        repeat(5) { assertTrue(manager.needRetry()); manager.retry() }
        assertEquals(false, manager.needRetry())
        manager.retryFinish()
        Apollo.update("hh_retry_toggle", Toggle(true, mapOf("retry_times" to 1)))
        manager.retry()
        assertEquals(false, manager.needRetry())
    }

    @Test
    fun scrollViewHeightIsCappedByTheAttributeAndTheSetter() {
        // A 500 px child in an exact 1000 px spec is capped by the 100px attribute, and after
        // setMaxHeight by 60.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build()
        val view = MaxHeightScrollView(app, attrs)
        view.addView(TextView(app).apply { height = 500 })
        val tall = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        view.measure(tall, tall)
        assertEquals(100, view.measuredHeight)
        view.setMaxHeight(60)
        view.measure(tall, tall)
        assertEquals(60, view.measuredHeight)
    }

    @Test
    fun normalControllerRunsTheBaseCreateOrderAndDestroy() {
        val order = NOrderInfo().apply { mOrderId = "o9" }
        val controller = NormalViewController(app, null)
        // onCreate takes its order from the fetch callback, and onDestroy drops it again.
        controller.onCreate(View(app), OrderInfoFetchCallBack { order })
        assertSame(order, controller.orderInfo)
        controller.onDestroy()
        assertNull(controller.orderInfo)
    }

    @Test
    fun endChargeMonitorFollowsItsRulesBroadcastsOnceEachAndStops() {
        // Thresholds come from this toggle; the cases below check when newInstance declines.
        Apollo.update("hh_driver_going_endcharge_policy", Toggle(true, mapOf("distance_a" to 500, "distance_b" to 300, "stay_x" to 1)))
        val location = LocationManager.getInstance(app)
        location.setLastLocation(DIDILocation(30.0, 120.0))
        val order = NOrderInfo().apply { mOrderId = "m1"; mToLat = 30.0; mToLng = 120.0; mEndChargeMonitor = true }
        // Declined: an order without mEndChargeMonitor, a second argument of 600 where 100 passes,
        // and a driver 0.01 degrees of latitude (about 1.1 km) from the destination.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(NOrderInfo().apply { mOrderId = "m0" }, 100))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 600))
        location.setLastLocation(DIDILocation(30.01, 120.0))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 100))
        location.setLastLocation(DIDILocation(30.0, 120.0))
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 100)!!
        // A second monitor for an order that already has one is also declined.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 100))

        // Two virtual seconds yield behavior 1; moving away yields behavior 2; another 3.5 s of
        // real time adds neither again.
        monitor.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        LocalServer.awaitMain { behaviors().isNotEmpty() }
        location.setLastLocation(DIDILocation(30.01, 120.0))
        LocalServer.awaitMain { behaviors().size == 2 }
        Thread.sleep(3500)
        assertEquals(listOf(1, 2), behaviors())

        // A status change to 5 for the watched order must unregister the monitor's receiver.
        val changed = Intent(ServingKeys.Order.Action.ACTION_STATUS_CHANGED)
            .putExtra(ServingKeys.Order.Param.PARAM_DATA, order).putExtra(ServingKeys.Order.Param.PARAM_ORDER_STATE, 5)
        assertTrue(shadowOf(app).getReceiversForIntent(changed).isNotEmpty())
        app.sendBroadcast(changed)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app).getReceiversForIntent(changed).isEmpty())
    }

    /**
     * Behavior codes of the timeout broadcasts in the order they were sent; a missing extra reads
     * as 0.
     */
    private fun behaviors() = shadowOf(app).broadcastIntents
        .filter { it.action == EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT }
        .map { it.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0) }
}
