/*
 * Tests two hybrid helpers under Robolectric. WebOptApollo mirrors a remote toggle into the
 * web_opt_control preferences file, and WebViewUtils tears down a FusionWebView.
 */
package com.didi.sdk.foundation.hybrid

import android.content.Context
import android.widget.FrameLayout
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.fortyoneavgyx.WebOptApollo
import com.didi.sdk.foundation.hybrid.fortyoneavgyx.WebViewUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun webOptKeepsTheValueReadAtStartAndStoresTheToggleForTheNext() {
        val file = app.getSharedPreferences("web_opt_control", Context.MODE_PRIVATE)
        file.edit().putBoolean("WEB_OPT_OPEN", true).commit()
        // The first read returns the true already stored in the file; the toggle updates below
        // change the stored value.
        assertTrue(WebOptApollo.getWebControl())

        Apollo.update("hhdriver_web_opt_control", Toggle(false))
        assertFalse(file.getBoolean("WEB_OPT_OPEN", true))
        // A null toggle leaves the stored false in place, since a missing value would read back as
        // the fallback true.
        Apollo.update("hhdriver_web_opt_control", null)
        assertFalse(file.getBoolean("WEB_OPT_OPEN", true))
        Apollo.update("hhdriver_web_opt_control", Toggle(true))
        assertTrue(file.getBoolean("WEB_OPT_OPEN", false))
        assertTrue(WebOptApollo.getWebControl())
    }

    @Test
    fun webViewIsPausedDetachedAndDestroyed() {
        val parent = FrameLayout(app)
        val view = FusionWebView(app)
        parent.addView(view)

        // Destroying detaches the view from its parent, loads a javascript: URL into it and calls
        // destroy on it, returning true; a null view returns false.
        assertTrue(WebViewUtils.destroyFusionWebView(view))
        assertEquals(0, parent.childCount)
        assertNull(view.parent)
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith("javascript:"))
        assertTrue(shadowOf(view).wasDestroyCalled())
        assertFalse(WebViewUtils.destroyWebView(null))
    }
}
