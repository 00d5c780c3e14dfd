/*
 * Tests KfSmartRefreshLayout timing with a minimal Header whose finish hold is 500 ms. The main
 * looper is advanced in 16 ms frames so header animations progress step by step. The first test
 * checks that an animation-only refresh finishes only after the rebound. The second checks that a
 * result tips view is shown while the header is held open and hidden once the content returns to
 * 0. The last test checks the single configured tab, that the Factories object builds new view
 * models on every call, and that per-key caching gives each key its own ViewModelStore.
 */
package com.didi.sdk.business.core.orderselector

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.business.orderselector.view.HhSelectorViewModel
import com.didi.sdk.business.orderselector.view.timefence.ViewModelStoreProducer
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderSelectorTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    class Header(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
        // The finish message stays for half a second before the header goes back.
        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) = 500
    }

    private fun idle(millis: Long) {
        // In frame-sized steps, so that the spinner animations run frame by frame.
        repeat((millis / 16).toInt().coerceAtLeast(1)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    private fun refreshLayout(): KfSmartRefreshLayout {
        val layout = KfSmartRefreshLayout(activity)
        layout.setRefreshHeader(Header(activity))
        // A listener keeps the kernel from finishing the refresh by itself.
        layout.setOnMultiListener(SimpleMultiListener())
        // A content child, attachment as the activity's content and an initial idle give the
        // layout real bounds before any refresh starts.
        layout.addView(TextView(activity))
        activity.setContentView(layout)
        idle(100)
        return layout
    }

    @Test
    fun animationOnlyRefreshFinishesAfterTheReboundHasPlayed() {
        val layout = refreshLayout()
        // Returns true when the animated refresh was actually started. This variant only plays the
        // animation, without firing the listener's refresh.
        assertTrue(layout.autoRefreshAnimationOnly())
        idle(1000)
        assertEquals(RefreshState.Refreshing, layout.state)

        // finishRefresh(delayed, success, noMoreData) with no delay. One frame later the state is
        // still Refreshing, because the 500 ms hold and the rebound have not played yet.
        layout.finishRefresh(0, true, false)
        idle(10)
        assertEquals(RefreshState.Refreshing, layout.state)
        idle(3000)
        assertEquals(RefreshState.None, layout.state)
    }

    @Test
    fun resultTipsHoldTheHeaderOpenThenHideAsItReturns() {
        val events = mutableListOf<String>()
        val layout = refreshLayout()
        // shouldShow true makes the layout show tips on finish. The translation recorded in
        // onShowTips is expected to equal the 40 dp dimension, with the header held open at that
        // offset.
        layout.setRefreshResultView(object : KfSmartRefreshLayout.RefreshResultView {
            override fun shouldShow() = true
            override fun onShowTips() { events += "show at ${layout.getChildAt(1).translationY.toInt()}" }
            override fun onHideTips() { events += "hide" }
            override fun getHeight() = 0
        })
        layout.autoRefresh()
        idle(1000)
        layout.finishRefresh()
        idle(3000)
        assertEquals(listOf("show at ${activity.resources.getDimensionPixelSize(R.dimen._40_dp)}", "hide"), events)
        // After the hide callback the content child is back at translation 0 and the state is
        // None.
        assertEquals(0f, layout.getChildAt(1).translationY)
        assertEquals(RefreshState.None, layout.state)
    }

    @Test
    fun tabsFactoriesAndStores() {
        assertEquals(listOf(OrderTabType.HH_SELECTOR), FlavorConfig.getTabs())
        // Factories is read through reflection as a Kotlin object's INSTANCE field and cast,
        // unchecked, to a function that returns a map of tab type to view model.
        val factories = Class.forName("com.didi.sdk.business.orderselector.view.Factories").getField("INSTANCE").get(null) as () -> Map<*, *>
        val first = factories()
        assertTrue(first[OrderTabType.HH_SELECTOR] is HhSelectorViewModel)
        // Two calls return different view model instances for the same tab.
        assertNotSame(first[OrderTabType.HH_SELECTOR], factories()[OrderTabType.HH_SELECTOR])

        val stores = mutableMapOf<String, ViewModelStore>()
        // Each producer wraps an owner whose store comes from stores.getOrPut, so the same key
        // always yields the same ViewModelStore and different keys yield different ones.
        val producer = { key: String -> ViewModelStoreProducer { ViewModelStoreOwner { stores.getOrPut(key) { ViewModelStore() } } } }
        assertSame(producer("a")(), producer("a")())
        assertNotSame(producer("a")(), producer("b")())
    }
}
