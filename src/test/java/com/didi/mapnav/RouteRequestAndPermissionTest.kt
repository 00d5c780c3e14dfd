/*
 * Tests the retry schedule of route searches and the microphone permission check. RouteEngine is
 * given queued outcomes before send, and each attempt takes the next one. Time passes only through
 * idle on the paused main looper, which decides when each retry fires. The callback appends start
 * for each attempt and one line for each result, and the assertions compare that list.
 */
package com.didi.mapnav

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import com.didi.hawiinav.v2.request.SearchRouteRequest
import com.didi.hawiinav.v2.request.SearchRouteRequestAlt
import com.didi.hawiinav.v2.request.params.RequestContext
import com.didi.hawiinav.v2.request.params.RequestParams
import com.didi.map.sdk.assistant.RecordAudioPermissionChecker
import com.didi.map.sdk.assistant.config.AudioSettings
import com.didi.navi.core.RouteEngine
import com.didi.navi.outer.navigation.NaviCallbacks
import com.didi.navi.outer.navigation.SearchRouteResultWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RouteRequestAndPermissionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val callback = object : NaviCallbacks.SearchRouteCallback {
        override fun onSearchStart() { events += "start" }
        // A result is shown as its decoded byte payload followed by its extra text.
        override fun onSearchResult(result: SearchRouteResultWrapper) { events += "result ${result.data.decodeToString()} ${result.extra}" }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun searchRetriesAfterItsScheduleAndHandsOnTheResult() {
        RouteEngine.queueError(31000)
        RouteEngine.queueError(31000)
        RouteEngine.queueRoute("route-1".toByteArray())
        val params = RequestParams()
        // send writes the request type into the shared params and makes the first attempt at once.
        SearchRouteRequest(params, RequestContext(), callback).send()
        assertEquals(10, params.requestType)
        assertEquals(listOf("start"), events)
        // Timing traced here: the second attempt is not due at 4 s but has run by 5 s, and the
        // third is not due at 14 s but has run by 15 s, so the waits are 5 s and then 10 s.
        idle(4)
        assertEquals(1, events.size)
        idle(1)
        assertEquals(2, events.size)
        idle(9)
        assertEquals(2, events.size)
        idle(1)
        // The third attempt gets the queued route, and its extra carries type=10.
        assertEquals(listOf("start", "start", "start", "result route-1 type=10"), events)
    }

    @Test
    fun searchWithNothingQueuedEndsWithARoute() {
        // With nothing queued, the first attempt already succeeds; the long idle shows that no
        // retry follows.
        SearchRouteRequest(RequestParams(), RequestContext(), callback).send()
        idle(600)
        assertEquals(listOf("start", "result route type=10 type=10"), events)
    }

    @Test
    fun serverErrorsAreNotRetriedAndTheAltRequestHasItsType() {
        // Error 20001 ends the search after one start with no result callback, unlike 31000 above,
        // even though isRetryable stays true.
        RouteEngine.queueError(20001)
        val params = RequestParams()
        val alt = SearchRouteRequestAlt(params, RequestContext(), callback)
        alt.send()
        idle(600)
        assertEquals(listOf("start"), events)
        // The alt request writes type 11 into the params and reports routeType 0.
        assertEquals(11, params.requestType)
        assertEquals(0, alt.routeType)
        assertTrue(params.isRetryable)
    }

    @Test
    fun microphonePermissionNeedsTheGrantAndTheAppOp() {
        val checker = RecordAudioPermissionChecker(app)
        // Without the runtime grant the check fails.
        assertFalse(checker.hasRecordAudioPermission())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val settings = app.getSharedPreferences(AudioSettings.PREFERENCES, Context.MODE_PRIVATE)
        // The denied flag is stored as true first, so the test can see a successful check reset it
        // to false.
        settings.edit().putBoolean(AudioSettings.KEY_PERMISSION_DENIED, true).commit()
        assertTrue(checker.hasRecordAudioPermission())
        assertFalse(settings.getBoolean(AudioSettings.KEY_PERMISSION_DENIED, true))

        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // With the grant in place, setting the record-audio app op to ignored for this uid and
        // package is enough to make the check fail again.
        ops.setMode(AppOpsManager.OPSTR_RECORD_AUDIO, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertFalse(checker.hasRecordAudioPermission())
    }
}
