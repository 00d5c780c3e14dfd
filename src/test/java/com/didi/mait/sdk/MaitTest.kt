/*
 * Tests two things under Robolectric: the crash handler installed by CrashHandlerInstaller must
 * pass a crash on to whatever default handler was set before it, and UrlConfig.getConfigUrl builds
 * a different file name for each release type. Each test replaces the process-wide default
 * handler, so restore puts back the handler captured when the test instance was built.
 */
package com.didi.mait.sdk

import com.didi.mait.sdk.core.handler.CrashHandlerInstaller
import com.didi.mait.sdk.fortyoneavgyx.UrlConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaitTest {
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun installedHandlerPassesTheCrashToTheEarlierHandler() {
        val seen = mutableListOf<Throwable>()
        // The earlier handler only records what it receives, so the test can check what reached
        // it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
        CrashHandlerInstaller.install()
        val crash = IllegalStateException("boom")

        // The handler is called directly on the current thread, and no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertEquals(1, seen.size)
        assertSame(crash, seen[0])
    }

    @Test
    fun installedHandlerWithoutEarlierHandlerEndsTheCrash() {
        // With no earlier handler, the installed one must return without throwing; the test passes
        // only if the call completes.
        Thread.setDefaultUncaughtExceptionHandler(null)
        CrashHandlerInstaller.install()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException())
    }

    @Test
    fun configUrlFollowsTheReleaseType() {
        val cdn = UrlConfig.CONFIG_CDN_URL
        // Cases shown: type 2 appends _android_<version>_stable, type 3 gives _preview with no
        // platform or version, type 1 appends _android_<version>, and an empty version leaves only
        // _android.
        assertEquals(cdn + "mait_abc_android_1.2_stable.json", UrlConfig.getConfigUrl("abc", "1.2", 2, 7))
        assertEquals(cdn + "mait_abc_preview.json", UrlConfig.getConfigUrl("abc", "1.2", 3, 7))
        assertEquals(cdn + "mait_abc_android_1.2.json", UrlConfig.getConfigUrl("abc", "1.2", 1, 7))
        assertEquals(cdn + "mait_abc_android.json", UrlConfig.getConfigUrl("abc", "", 1, 7))
    }
}
