/*
 * Checks the location refresh button's spinning animation against LoadingStatus events on the
 * default EventBus, and its response to the lifecycle of its FragmentActivity. The button is the
 * content view of a set-up activity, so it receives the posted statuses. The After hook removes
 * the sticky LoadingStatus so that a later registration does not receive it.
 */
package com.peltelin.driver.home

import android.os.SystemClock
import android.view.View
import android.view.animation.Transformation
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton.LoadingStatus
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeLocationRefreshButtonTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val button = HomeLocationRefreshButton(controller.get()).also { controller.get().setContentView(it) }

    @After
    fun reset() {
        EventBus.getDefault().removeStickyEvent(LoadingStatus::class.java)
    }

    /** Plays the animation's first frame, as drawing would. */
    private fun frame() = button.animation.getTransformation(SystemClock.uptimeMillis(), Transformation())

    @Test
    fun spinsWhileLoadingWithoutRestartingMidTurn() {
        EventBus.getDefault().postSticky(LoadingStatus(true))
        val turn = button.animation
        assertNotNull(turn)
        // Running one frame marks the animation as started, so the repeated loading event below
        // must keep that running animation rather than restart it.
        frame()
        EventBus.getDefault().post(LoadingStatus(true))
        assertSame(turn, button.animation)
        assertTrue(turn.hasStarted())

        // Hiding the button clears its animation.
        button.visibility = View.GONE
        assertNull(button.animation)
    }

    @Test
    fun stopsOnStopLeavesTheBusOnDestroyAndRefusesAnythingButAFragmentActivity() {
        EventBus.getDefault().postSticky(LoadingStatus(true))
        assertNotNull(button.animation)
        // Stopping the activity clears the animation, and destroying it unregisters the button
        // from the bus.
        controller.pause().stop()
        assertNull(button.animation)
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(button))
        // Only a FragmentActivity is accepted; an application context makes the constructor throw
        // IllegalArgumentException.
        val refused = runCatching { HomeLocationRefreshButton(RuntimeEnvironment.getApplication()) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }
}
