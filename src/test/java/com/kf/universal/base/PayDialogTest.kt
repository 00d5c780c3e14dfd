/*
 * Drives the payment dialogs and event tracking inside a Robolectric FragmentActivity. Each dialog
 * is shown through the activity's fragment manager, and the main looper is idled so the
 * transaction commits before any view is read. The tracking test sets the shared PayParamsHolder
 * params and reads the last recorded event back.
 */
package com.kf.universal.base

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.dialog.CommonDialog
import com.kf.universal.base.dialog.ErrorMessageDialog
import com.kf.universal.base.track.EventTracker
import com.kf.universal.base.track.PayParamsHolder
import com.kf.universal.base.track.TrackConstants
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs queued main-looper work, which commits the fragment transactions started by show and by
     * dismissal; until then the dialog's view and window cannot be read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun commonDialogShowsAtTheBottomAndItsButtonCallsTheListener() {
        val taps = mutableListOf<View>()
        val dialog = CommonDialog()
        dialog.setTitle("Pay failed")
        dialog.setDetail("Card declined")
        dialog.setButton("Retry") { taps += it }
        dialog.show(activity.supportFragmentManager, null)
        idle()

        val window = dialog.dialog!!.window!!
        assertEquals(Gravity.BOTTOM, window.attributes.gravity)
        val root = dialog.requireView()
        assertEquals("Pay failed", root.findViewById<TextView>(R.id.universal_common_dialog_title).text)
        assertEquals("Card declined", root.findViewById<TextView>(R.id.universal_common_dialog_detail).text)
        // One tap must reach the listener exactly once and dismiss the dialog, and the following
        // idle completes that dismissal.
        root.findViewById<TextView>(R.id.universal_common_dialog_btn).performClick()
        idle()

        assertEquals(1, taps.size)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun errorDialogShowsTheCancelButtonOrADefaultOne() {
        val dialog = ErrorMessageDialog()
        // With only a message set, the title is hidden and the button falls back to the
        // universal_confirm string.
        dialog.setErrorMessage(ErrorMessage().apply { message = "Timeout" })
        dialog.show(activity.supportFragmentManager, "error")
        idle()
        val root = dialog.requireView()
        assertEquals("Timeout", root.findViewById<TextView>(R.id.universal_common_dialog_detail).text)
        assertEquals(activity.getString(R.string.universal_confirm), root.findViewById<TextView>(R.id.universal_common_dialog_btn).text)
        assertEquals(View.GONE, root.findViewById<View>(R.id.universal_common_dialog_title).visibility)

        // When both confirm and cancel buttons are given, the single button shows the cancel text.
        val cancelled = ErrorMessageDialog()
        cancelled.setErrorMessage(ErrorMessage().apply {
            confirmBtn = ErrorMessage.Button("Confirm", null)
            cancelBtn = ErrorMessage.Button("Cancel", null)
        })
        cancelled.show(activity.supportFragmentManager, "cancel")
        idle()
        assertEquals("Cancel", cancelled.requireView().findViewById<TextView>(R.id.universal_common_dialog_btn).text)
    }

    @Test
    fun eventsCarryThePayParams() {
        // Source 3 with isPrepay true is expected to be recorded as 1, so the tracker derives the
        // source value instead of copying it.
        PayParamsHolder.INSTANCE.params = UniversalPayParams().apply { bid = "260"; oid = "o1"; source = 3; isPrepay = true }
        // The caller's map is merged with the order id and the source taken from the held params.
        EventTracker.track("pay_sw", hashMapOf<String, Any>("k" to "v"))
        val event = OmegaSDK.trackedEvents().last()
        assertEquals("pay_sw", event.name)
        assertEquals("v", event.values["k"])
        assertEquals("o1", event.values[TrackConstants.ParamKeys.orderId])
        assertEquals(1, event.values[TrackConstants.ParamKeys.source])

        // With no held params and no map, the event carries no values at all.
        PayParamsHolder.INSTANCE.params = null
        EventTracker.track("pay_ck")
        assertTrue(OmegaSDK.trackedEvents().last().values.isEmpty())
    }
}
