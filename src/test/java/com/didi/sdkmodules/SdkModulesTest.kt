/*
 * Exercises several SDK modules under Robolectric and checks their effects through tracked
 * OmegaSDK events, shadows, logs and toggles set with Apollo.update. It covers crash detection
 * from live activities, mandatory-upgrade relaunch, JVMTI version and permission checks, and hook
 * error reporting. It also covers cost tracking, web view pooling, speech resource config and
 * package download engine tracking. Tests compare event counts taken before and after a call, or
 * inspect the last matching event, so events tracked elsewhere in the run do not disturb them.
 */
package com.didi.sdkmodules

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.MutableContextWrapper
import android.util.Log
import com.didi.crossplatform.track.model.EngineItem
import com.didi.mait.sdk.core.crash.CrashDetectStrategy
import com.didi.mait.sdk.core.upgrade.DefaultMandatoryUpgradeProcessor
import com.didi.mait.sdk.track.SdkEvents
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.download.DownloadModel
import com.didi.tools.jvmti.coverage.AbilityCoverage
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.jvmti.util.JvmtiLogger
import com.didi.tools.jvmti.util.getSupportedAbis
import com.didi.tools.jvmti.util.permissionCheck
import com.didi.tools.jvmti.util.versionCheck
import com.didi.tools.performance.PerformanceApi
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.report.TrackReporter
import com.didichuxing.security.safecollector.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkModulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * All tracked events with this name, in tracking order.
     */
    private fun events(name: String) = OmegaSDK.trackedEvents().filter { it.name == name }

    @Test
    fun crashDetectorReportsARunThatEndedWithItsActivitiesAlive() {
        // A fresh detector reports no crash; with a created but undestroyed activity a new
        // detector reports one, and after destroy none again.
        assertFalse(CrashDetectStrategy(app).isLastCrashed)
        val activity = Robolectric.buildActivity(Activity::class.java).create()
        assertTrue(CrashDetectStrategy(app).isLastCrashed)
        activity.destroy()
        assertFalse(CrashDetectStrategy(app).isLastCrashed)
    }

    @Test
    fun mandatoryUpgradeTracksInTheOnlineEnvAndRelaunches() {
        // A launcher activity is registered so the processor has a relaunch target to start.
        val main = ComponentName(app, "com.peltelin.driver.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val before = events(SdkEvents.relaunchEvent).size
        // With 2, process returns true and tracks no relaunch. With 1, it tracks a relaunch event
        // holding the app id and starts the launcher activity with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(DefaultMandatoryUpgradeProcessor().process("app1", 2))
        assertEquals(before, events(SdkEvents.relaunchEvent).size)
        DefaultMandatoryUpgradeProcessor().process("app1", 1)
        assertEquals(mapOf(SdkEvents.appIdKey to "app1"), events(SdkEvents.relaunchEvent).last().values)
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(main, relaunch.component)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun jvmtiChecksReportsAndLogLevels() {
        // versionCheck passes only when the range covers the running SDK and the ABI is supported:
        // sdk..sdk with the first supported ABI passes, while sdk+1..sdk+5 and "mips" fail.
        val abi = getSupportedAbis()[0]
        val sdk = android.os.Build.VERSION.SDK_INT
        assertTrue(versionCheck(sdk, sdk, abi))
        assertFalse(versionCheck(sdk + 1, sdk + 5, abi))
        assertFalse(versionCheck(sdk, sdk, "mips"))
        // permissionCheck also requires AbilityCoverage to be enabled and fails when blockedAbis
        // holds the value DeviceInfo.systemroot returns. The config is then reset so later tests
        // see the default.
        assertFalse(permissionCheck(sdk, sdk, abi, app))
        AbilityCoverage.config = AbilityCoverage.Config(isEnabled = true)
        assertTrue(permissionCheck(sdk, sdk, abi, app))
        AbilityCoverage.config = AbilityCoverage.Config(isEnabled = true, blockedAbis = listOf(DeviceInfo.systemroot(app)))
        assertFalse(permissionCheck(sdk, sdk, abi, app))
        AbilityCoverage.config = AbilityCoverage.Config()

        // The report map is tracked as-is under tech_jvmti_apm.
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals(CoreReporter.ENABLE, events("tech_jvmti_apm").last().values[CoreReporter.JVMTI_STATE])

        // A LogcatLogger at INFO drops the debug line and writes the info line; the earlier checks
        // are expected to have left two entries under jvmti/coverage.
        val logger = JvmtiLogger.LogcatLogger(Log.INFO)
        logger.debug("Jvmti", "quiet")
        logger.info("Jvmti", "loud")
        assertEquals(listOf("loud"), ShadowLog.getLogsForTag("Jvmti").map { it.msg })
        assertEquals(2, ShadowLog.getLogsForTag("jvmti/coverage").size)
    }

    @Test
    fun hookErrorIsReportedOnceAndMessagesEachTime() {
        // Only the first hook error is tracked, carrying allow true, while hook messages are
        // tracked on every call, in order.
        ReportUtils.reportHookError(true)
        ReportUtils.reportHookError(false)
        val errors = events("tech_hook_io_thread_error")
        assertEquals(1, errors.size)
        assertEquals(true, errors[0].values["allow"])
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_GET_INFO_CHECK, "a")
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_GET_INFO_CHECK, "b")
        assertEquals(listOf("a", "b"), events("tech_hook_io_thread_msg").map { it.values["msg"] })
    }

    @Test
    fun launchCostIsTrackedWithItsNameAndDurationEvenWithoutAName() {
        // A null name is still tracked, and the duration is stored as the Long 120.
        PerformanceApi.trackCost(null, 120)
        assertEquals(mapOf("name" to null, "duration" to 120L), events("tech_performance_cost").last().values)
    }

    @Test
    fun webViewFactoryHandsOutPooledViewsOnTheCallersContext() {
        // A created view released into the pool cannot be released a second time. The next create
        // on an activity reuses that view and rebinds its MutableContextWrapper to the activity,
        // which empties the pool, so a further create gives a new view.
        val factory = FusionWebViewFactory()
        val first = factory.createWebView(app)
        assertTrue(first is FusionBaseWebView)
        assertTrue(WebViewPool.release(first))
        assertFalse(WebViewPool.release(first))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reused = factory.createWebView(activity)
        assertSame(first, reused)
        assertSame(activity, (reused.getView().context as MutableContextWrapper).baseContext)
        assertNotSame(first, factory.createWebView(activity))
        assertEquals(0, WebViewPool.size())
    }

    @Test
    fun speechConfigReadsItsModelsWithDefaults() {
        // Before any toggle: not allowed, tracking on and an empty list. A toggle with
        // resEnableTrack 0 turns tracking off, and resList is parsed from a JSON array into
        // DownloadModels; a malformed resList yields an empty list.
        assertFalse(SpeechResConfig.allow())
        assertTrue(SpeechResConfig.enableTrack())
        assertEquals(emptyList<DownloadModel>(), SpeechResConfig.getDownloadResList())
        Apollo.update("Android_detect_res_download", Toggle(true, mapOf(
            "resEnableTrack" to 0,
            "resList" to """[{"name":"wake","url":"https://res.example/wake.bin","md5":"ab"}]""")))
        assertTrue(SpeechResConfig.allow())
        assertFalse(SpeechResConfig.enableTrack())
        assertEquals(listOf(DownloadModel("wake", "https://res.example/wake.bin", "ab")), SpeechResConfig.getDownloadResList())
        Apollo.update("Android_detect_res_download", Toggle(true, mapOf("resList" to "[{oops")))
        assertEquals(emptyList<DownloadModel>(), SpeechResConfig.getDownloadResList())
    }

    @Test
    fun packageDownloadTracksItsEngineStepsWithTheHostsEnv() {
        // The start event carries the online env, the module name, a null resource for the empty
        // one and engine name Offline. getExtraMap adds o_pkgtype only for a non-empty package
        // type.
        val tracker = TrackReporter.track(moduleName = "maps", resource = "")
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.DOWNLOAD)
        val start = events("tech_engine_start").last().values
        assertEquals("online", start["o_xenv"])
        assertEquals("maps", start["module_name"])
        assertEquals(null, start["resource"])
        assertEquals("Offline", start["engine_name"])
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.DOWNLOAD, false, "timeout", 3)
        assertEquals(3, events("tech_engine_end").last().values["error_code"])
        assertEquals(mapOf("o_pkgtype" to "zip", "o_xenv" to "online"), TrackReporter.getExtraMap("zip"))
        assertEquals(mapOf("o_xenv" to "online"), TrackReporter.getExtraMap(""))
    }
}
