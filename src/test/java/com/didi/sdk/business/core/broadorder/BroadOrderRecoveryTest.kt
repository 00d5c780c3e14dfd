/*
 * Tests how BroadOrderManager and BroadOrderStore recover when an activity comes to the front.
 * Cached offers are kept, dropped or cancelled depending on whether the page stays in front and on
 * two Apollo toggles. A rated serving order is cleared, and a cancel broadcast is sent for it. The
 * recovery runs on the main looper, so the tests advance the paused looper by 1000 ms before
 * asserting. The manager is a singleton: init clears the serving order and installs a listener
 * that records cancellations, and reset finishes the manager and drops the listener so nothing
 * leaks into the next test.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import android.os.Looper
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingInfo
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.store.BroadOrderStore
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = BroadOrderManager.getInstance()
    private val cancelled = mutableListOf<String>()

    init {
        // Clears any serving order left over from another test before the listener is set.
        ServingManager.getInstance().serve(null)
        // Only onCancelled records anything; the other callbacks are ignored.
        manager.listener = object : BroadOrderManager.ResultListener {
            override fun onOffered(order: BroadOrder) {}
            override fun onStriveSucceed(result: BroadOrderStriveResult) {}
            override fun onStriven(result: BroadOrderStriveResult) {}
            override fun onStriveFailed(result: BroadOrderStriveResult) {}
            override fun onCancelled(result: BroadOrderResultCancelled) { cancelled += result.orderId }
        }
    }

    @After
    fun reset() {
        manager.finish()
        manager.listener = null
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * A dynamic proxy answers isRated and getOrderId from the arguments and gives false, 0 or null
     * for every other boolean, int or object method, so only those two values vary.
     */
    private fun servingInfo(rated: Boolean, orderId: String) = Proxy.newProxyInstance(
        ServingInfo::class.java.classLoader, arrayOf(ServingInfo::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isRated" -> rated
            "getOrderId" -> orderId
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else if (method.returnType == Int::class.javaPrimitiveType) 0 else null
        }
    } as ServingInfo

    /** The app comes to the front, then leaves it before the recovery's second is up. */
    private fun comeToFrontAndLeave() {
        // Created and started but never resumed, then stopped, so nothing is in front when the
        // idle lets the pending check run.
        val controller = Robolectric.buildActivity(Activity::class.java).create().start()
        controller.stop()
        idle(1000)
    }

    @Test
    fun aRatedUnfinishedServingOrderIsClearedAndCancelled() {
        // The rated order s1 also has an entry in the store.
        ServingManager.getInstance().serve(servingInfo(true, "s1"))
        BroadOrderStore.put(BroadOrder("s1"))
        Robolectric.buildActivity(Activity::class.java).setup()
        // Clearing waits for the looper: right after setup the entry still exists.
        assertNotNull(BroadOrderStore.get("s1"))
        idle(1000)
        assertNull(BroadOrderStore.get("s1"))
        // The cancel goes out as a broadcast with the canceled-by-driver action and the order id
        // as an extra.
        val cancel = shadowOf(app).broadcastIntents.last()
        assertEquals(ServingKeys.Order.Action.ACTION_CANCELED_BY_DRIVER, cancel.action)
        assertEquals("s1", cancel.getStringExtra(ServingKeys.Order.Param.PARAM_OID))
    }

    @Test
    fun aCachedOrderIsExpiredOrCancelledWhileThePageIsBehind() {
        manager.offer(BroadOrder("c1"))
        comeToFrontAndLeave()
        // With default toggles the cache is dropped without a cancel callback.
        assertFalse(manager.hasCache())
        assertEquals(emptyList<String>(), cancelled)

        // With an expiry of 0 s and clear-on-global-push allowed, the same leave sequence reports
        // c2 as cancelled and empties the cache.
        Apollo.update("kfdriver_broadorder_cache", Toggle(true, mapOf("cache_expire_time_second" to 0)))
        Apollo.update("kfdriver_broadorder_cache_fix", Toggle(true, mapOf("allow_clear_when_global_push_result" to 1)))
        manager.offer(BroadOrder("c2"))
        comeToFrontAndLeave()
        assertEquals(listOf("c2"), cancelled)
        assertFalse(manager.hasCache())

        manager.offer(BroadOrder("c3"))
        // If the activity stays in front through the idle, the cached c3 is kept even with the 0 s
        // expiry.
        Robolectric.buildActivity(Activity::class.java).setup()
        idle(1000)
        assertTrue(manager.hasCache())
    }

    @Test
    fun togglesAreReadAndChangesReachTheListeners() {
        Apollo.update("kfdriver_broadorder_cache", Toggle(true, mapOf("cache_expire_time_second" to 60)))
        // The toggle value is in seconds and the getter returns milliseconds: 60 s gives 60000 ms.
        assertEquals(60_000L, BroadCacheApollo.getCacheExpireTimeMs())
        Apollo.update("kfdriver_broadorder_cache", null)
        // With the toggle removed, the expiry falls back to one hour, 3600000 ms.
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())

        val heard = mutableListOf<Boolean>()
        // Registered before any cache_fix update in this test, so every change below is heard.
        BroadCacheFixApollo.registerToggleChangeListener(object : BroadCacheFixApollo.IToggleChangeListener {
            override fun onLocationReportChanged(allow: Boolean) { heard += allow }
        })
        // allow_clear_when_global_push_result is absent from these parameters, so its getter reads
        // false.
        Apollo.update("kfdriver_broadorder_cache_fix", Toggle(true, mapOf("allow_check_when_location_report" to 1, "allow_clear_when_memory_expired" to 1)))
        assertTrue(BroadCacheFixApollo.allowCheckWhenLocationReport())
        assertTrue(BroadCacheFixApollo.allowClearWhenMemoryExpired())
        assertFalse(BroadCacheFixApollo.allowClearWhenGlobalPushResult())
        Apollo.update("kfdriver_broadorder_cache_fix", Toggle(false))
        // The listener hears the location-report flag on each change: true while the toggle is on
        // with the flag at 1, and false once the toggle is off.
        assertEquals(listOf(true, false), heard)
    }
}
