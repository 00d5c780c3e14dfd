/*
 * Robolectric tests that drive OrderBoomInterceptDialog inside a real FragmentActivity. show()
 * asks the dialog to display, idles the main looper so the fragment transaction commits, then
 * returns the one attached dialog's view for id-based assertions. The dialog's bizController is
 * static state shared by all tests. Tests that install a listener through
 * proxyInterceptDialogListener record the reported button types in results, and the @After hook
 * clears the listener again. Other tests cover recreation, the online-state side effect of the
 * left button, the popType 3 network call via LocalServer and EventBus, and the HHDialogFactory
 * path through DialogManager.
 */
package com.didi.sdk.business.core.carstatus

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog
import com.didi.sdk.business.core.carstatus.intercept.widget.TagFlowLayout
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.testing.LocalServer
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderBoomInterceptDialogTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own set-up
     * activity and fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Holds button types in click order. The tests expect 1, 2 and 3 for close, left and right,
     * and 4 for the popType 3 confirm button.
     */
    private val results = mutableListOf<Int>()
    private val listener = object : IOrderBoomInterceptBizController.OnDialogListener {
        override fun onButtonClick(type: Int, bundle: Bundle) { results += type }
    }
    /**
     * The first entry wraps "2x" in braces, and the test expects the dialog to render "Get 2x
     * orders" with one tag view per TagInfo. The second entry has null tags to cover a row without
     * tags.
     */
    private val privileges = listOf(
        HookInfoBoom.PrivilegeInfo("Priority", "Get {2x} orders", listOf(TagInfo("new"), TagInfo("hot"))),
        HookInfoBoom.PrivilegeInfo("Bonus", "Earn more", null),
    )

    /**
     * bizController outlives each test, so a listener left in place would keep collecting clicks
     * in later tests.
     */
    @After
    fun reset() = OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener(null)

    /**
     * Advances the paused main looper's clock and runs due tasks. With the default 0 only
     * already-due work runs; the countdown test passes 1 to move a single tick.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun show(hookInfo: HookInfoBoom): View {
        OrderBoomInterceptDialog.show(activity, hookInfo)
        idle()
        // single() fails on zero or several dialogs, so each repeated show() must follow a
        // dismissal of the previous dialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OrderBoomInterceptDialog>().single()
        return dialog.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCountDownPrivilegesAndTwoButtons() {
        // The %s in the title is expected to become mm:ss of countDown: 30 renders "00:30", and
        // one second later "00:29".
        val root = show(HookInfoBoom(popType = 1, title = "Boom ends in %s", countDown = 30, privilegeList = privileges,
            leftButtonText = "Later", rightButtonText = "Go online"))
        assertEquals("Boom ends in 00:30", root.text(R.id.count_down_text))
        idle(1)
        assertEquals("Boom ends in 00:29", root.text(R.id.count_down_text))

        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        // A detached RecyclerView creates no children until it is measured and laid out. The
        // 1000x2000 bounds leave room for both rows, so getChildAt(0) exists.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Priority", row.text(R.id.tv_title))
        assertEquals("Get 2x orders", row.text(R.id.tv_content))
        assertEquals(2, row.findViewById<TagFlowLayout>(R.id.tag_flow_layout).childCount)
        assertEquals("Later", root.text(R.id.hh_left_button))
        assertEquals("Go online", root.text(R.id.hh_right_button))
        assertTrue(OrderBoomInterceptDialog.bizController.isIntercepted())
        // The exposure event carries pop_type as a string, not as an Int.
        assertEquals(mapOf("pop_type" to "1"), OmegaSDK.trackedEvents().last().values)
    }

    @Test
    fun closeLeftAndRightReportTheirResults() {
        OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener(listener)
        val info = HookInfoBoom(popType = 1, title = "Boom", leftButtonText = "Later", rightButtonText = "Go")
        // Close must both remove the fragment and clear the intercepted flag.
        show(info).findViewById<View>(R.id.close_button).performClick()
        idle()
        assertFalse(OrderBoomInterceptDialog.bizController.isIntercepted())
        assertTrue(activity.supportFragmentManager.fragments.none { it is OrderBoomInterceptDialog })

        // Showing again works only because the close above removed the previous dialog, as the
        // assertion just before proves.
        show(info).findViewById<View>(R.id.hh_left_button).performClick()
        idle()
        // The left-button event adds the button's text to the pop_type value.
        assertEquals(mapOf("pop_type" to "1", "button" to "Later"), OmegaSDK.trackedEvents().last().values)
        show(info).findViewById<View>(R.id.hh_right_button).performClick()
        idle()
        assertEquals(listOf(1, 2, 3), results)
    }

    @Test
    fun aRecreatedActivityShowsTheDialogAgainWithItsInfo() {
        // Uses its own ActivityController because recreate() needs the controller, not just the
        // activity.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        OrderBoomInterceptDialog.show(controller.get(), HookInfoBoom(popType = 1, title = "Boom", leftButtonText = "Later"))
        idle()
        // Destroys and rebuilds the activity. The restored fragment must still show the title and
        // left text. With no countDown the title is shown as given, "Boom".
        controller.recreate()
        idle()
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<OrderBoomInterceptDialog>().single()
        assertEquals("Boom", dialog.requireView().text(R.id.count_down_text))
        assertEquals("Later", dialog.requireView().text(R.id.hh_left_button))
    }

    @Test
    fun leftWithoutAListenerPutsTheDriverBackToListening() {
        // No listener is installed here, because @After cleared it. The driver starts online but
        // not listening, and the left click alone is expected to switch listening on
        // synchronously, with no idle.
        CarStatusApi.getOnlineStateProvider().updateOnlineState(OnlineState(online = true, listening = false))
        show(HookInfoBoom(popType = 1)).findViewById<View>(R.id.hh_left_button).performClick()
        assertTrue(CarStatusApi.getOnlineStateProvider().getOnlineState().listening)
    }

    @Test
    fun popTypeThreeConfirmsTheOrderCollectAndRefreshesHome() {
        val refreshed = mutableListOf<HomeApi.RefreshEvent>()
        // EventBus finds handlers on this anonymous object through its @Subscribe method.
        val subscriber = object {
            @Subscribe
            fun onRefresh(event: HomeApi.RefreshEvent) { refreshed += event }
        }
        EventBus.getDefault().register(subscriber)
        OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener(listener)
        // The local server answers only the dConfirmOrderCollect path with errno 0. use closes the
        // server even when an assertion inside fails.
        LocalServer(mapOf("dConfirmOrderCollect" to """{"errno":0}""")).use { server ->
            val root = show(HookInfoBoom(popType = 3, confirmButtonText = "Collect", leftButtonText = "Later", orderCollectInfo = "c9"))
            // For popType 3 the left button is hidden even though leftButtonText is set, and the
            // right button shows confirmButtonText.
            assertEquals(View.GONE, root.findViewById<View>(R.id.hh_left_button).visibility)
            assertEquals("Collect", root.text(R.id.hh_right_button))
            root.findViewById<View>(R.id.hh_right_button).performClick()
            // The home refresh is posted only after the reply arrives, so the test waits on the
            // main thread until the subscriber has seen it.
            LocalServer.awaitMain { refreshed.isNotEmpty() }
            // The request body is form-encoded and carries orderCollectInfo as order_collect_info.
            assertEquals("order_collect_info=c9", server.requests.single().second)
        }
        EventBus.getDefault().unregister(subscriber)
        // Only the confirm type 4 reaches the listener, and exactly one refresh event is posted.
        assertEquals(listOf(4), results)
        assertEquals(1, refreshed.size)
    }

    @Test
    fun factoryMakesADialogThatTheDialogServiceShows() {
        val info = DialogServiceProvider.DialogInfo().apply {
            title = "Notice"
            content = "Rules changed"
            buttons = listOf(DialogServiceProvider.DialogInfo.DialogButtonInfo().apply { text = "OK" })
        }
        // The factory turns a plain DialogInfo, here with one OK button, into a dialog fragment
        // that DialogManager can show on the activity's fragment manager.
        val dialog = HHDialogFactory().create(info)
        DialogManager.getInstance().show(activity.supportFragmentManager, dialog, 0)
        idle()
        assertTrue(dialog is HHDialogFragment)
        assertTrue(dialog.isAdded)
        // isAdded shows the fragment was committed after idle(). isShowing shows its underlying
        // Android dialog is actually on screen.
        assertTrue(dialog.dialog!!.isShowing)
    }
}
