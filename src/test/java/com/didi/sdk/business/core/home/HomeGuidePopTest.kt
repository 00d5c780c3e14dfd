/*
 * Tests for HomeTitleMsgGuidePop, a bubble anchored to a view in the activity. show(image, url,
 * text) displays the bubble only after the image load finishes or fails, so showAndWait polls the
 * application's latest PopupWindow until it is showing. The tests cover text cutting, image
 * visibility, the click that opens the url, reuse of the same window for identical arguments,
 * hide(), and rebuilding the bubble when the text changes.
 */
package com.didi.sdk.business.core.home

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop
import com.didi.sdk.testing.LocalServer
import com.didi.sdk.testing.forgetLastClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeGuidePopTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set as content so the anchor is attached to the activity's window before a popup is placed
     * against it.
     */
    private val anchor = View(activity).also { activity.setContentView(it) }

    /**
     * The most recent PopupWindow the shadow application has seen. A newly built bubble replaces
     * it, which the second test uses to detect a rebuild.
     */
    private fun latestPopup() = shadowOf(app).latestPopupWindow

    private fun showAndWait(pop: HomeTitleMsgGuidePop, image: String, url: String, text: String) {
        pop.show(image, url, text)
        // The popup appears asynchronously, after the image load callback, so a plain idle right
        // after show() is not enough.
        LocalServer.awaitMain { latestPopup()?.isShowing == true }
    }

    @Test
    fun bubbleShowsAfterTheImageWithCutTextAndOpensItsUrl() {
        val image = File(app.cacheDir, "guide.png")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pop = HomeTitleMsgGuidePop(anchor)
        showAndWait(pop, "file://${image.path}", "https://msg.example", "You have new messages today")

        val window = latestPopup()
        assertTrue(window.isShowing)
        val content = window.contentView
        // The message is cut to its first 11 characters plus "...": "You have new messages today"
        // becomes "You have ne...".
        assertEquals("You have ne...", content.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertEquals(View.VISIBLE, content.findViewById<View>(R.id.niv_image).visibility)
        // Resets the testing helper's last-click record before the click that must open the url.
        forgetLastClick()
        content.findViewById<View>(R.id.home_msg_pop).performClick()
        // nextStartedActivity also consumes the recorded intent.
        assertEquals("https://msg.example", shadowOf(app).nextStartedActivity.dataString)

        pop.show("file://${image.path}", "https://msg.example", "You have new messages today")
        // Identical arguments keep the same window instead of building a new one.
        assertSame(window, latestPopup())
        pop.hide()
        assertFalse(window.isShowing)
    }

    @Test
    fun failedImageShowsTheBubbleWithoutItAndNewTextRebuildsIt() {
        val pop = HomeTitleMsgGuidePop(anchor)
        // The missing file makes the image load fail. The bubble is still shown, with the image
        // view GONE.
        showAndWait(pop, "file:///missing.png", "https://a.example", "Short")
        val first = latestPopup()
        assertEquals(View.GONE, first.contentView.findViewById<View>(R.id.niv_image).visibility)
        assertEquals("Short", first.contentView.findViewById<TextView>(R.id.tv_msg).text.toString())

        pop.show("file:///missing.png", "https://a.example", "Changed")
        // New text dismisses the old window at once. The replacement shows only after the image
        // load runs again, so the test waits for a different popup instance.
        assertFalse(first.isShowing)
        LocalServer.awaitMain { latestPopup() !== first }
        assertTrue(latestPopup().isShowing)
        assertEquals("Changed", latestPopup().contentView.findViewById<TextView>(R.id.tv_msg).text.toString())
    }
}
