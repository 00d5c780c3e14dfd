/*
 * Checks how OrderBoomManager moves between sub-states as server time passes, and what values the
 * dock tracking events carry. The manager reports states to its listener, and the test advances
 * the paused main looper so the manager's scheduled checks run at the range edges.
 */
package com.didi.sdk.business.core.assistantwindow

import android.os.Looper
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AssistantWindowTest {
    @Test
    fun boomStateFollowsServerTimeAcrossTheRangeEdges() {
        val states = mutableListOf<Int>()
        val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
            override fun onChanged(state: Int) { states += state }
        })
        // All times are seconds on the server clock.
        val now = ServerTimeManager.get().serverTime.currentTimeSeconds()
        // Trace: the range starts 600 s from now and timeDiff is 300, so COMING is expected from
        // 300 s, BOOMING from 600 s and NONE again after the end at 1200 s.
        manager.refreshConfig(OrderBoomConf(timeDiff = 300, boomRanges = listOf(OrderBoomConf.BoomRange(now + 600, now + 1200))))
        val looper = shadowOf(Looper.getMainLooper())
        // refreshConfig reports NONE at once, before any time passes.
        assertEquals(listOf(BusinessSubState.NONE), states)
        looper.idleFor(Duration.ofSeconds(300))
        assertEquals(BusinessSubState.ORDER_BOOM_COMING, states.last())
        looper.idleFor(Duration.ofSeconds(300))
        assertEquals(BusinessSubState.ORDER_BOOMING, states.last())
        looper.idleFor(Duration.ofSeconds(600))
        // Exactly four reports arrive, so no state is repeated while the looper runs.
        assertEquals(listOf(BusinessSubState.NONE, BusinessSubState.ORDER_BOOM_COMING, BusinessSubState.ORDER_BOOMING, BusinessSubState.NONE), states)
    }

    @Test
    fun dockEventsCarryTheirThreeValues() {
        AssistantWindowOmegaUtil.trackDockSw("home", "online", "boom")
        AssistantWindowOmegaUtil.trackDockCk("home", "offline", "none")
        // takeLast(2) assumes no other event is tracked between these two calls.
        val (show, click) = OmegaSDK.trackedEvents().takeLast(2)
        assertEquals("hh_dri_dock_sw", show.name)
        assertEquals(mapOf("page" to "home", "dock_status" to "online", "dock_status_sub" to "boom"), show.values)
        assertEquals("hh_dri_dock_ck", click.name)
        assertEquals("offline", click.values["dock_status"])
    }
}
