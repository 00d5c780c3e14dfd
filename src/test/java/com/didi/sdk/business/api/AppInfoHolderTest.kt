/*
 * Checks that the AppInfoHolder singleton answers from state kept elsewhere in the program: the
 * login store, the location manager's last fix, the driver info preferences and the activity
 * lifecycle. Each test writes to those sources first and then reads the values back through the
 * holder.
 */
package com.didi.sdk.business.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.appinfo.AppInfoHolder
import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences
import com.didi.sdk.testing.driverInfoFile
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInfoHolderTest {
    @Test
    fun answersFromTheProviderTheProgramSupplies() {
        val holder = AppInfoHolder.getInstance()
        LoginFacade.getStore().uid = "42"
        LocationManager.getInstance(RuntimeEnvironment.getApplication()).lastLocation = DIDILocation(1.5, 2.5)
        assertSame(RuntimeEnvironment.getApplication(), holder.context)
        assertEquals("42", holder.userId)
        // The identifier is a fixed string and does not depend on anything set above.
        assertEquals("com.peltelin.driver", holder.appIdentifier)
        // Latitude comes from the last location set above, compared with zero tolerance.
        assertEquals(1.5, holder.latitude, 0.0)
    }

    @Test
    fun answersTheActivityInFrontAndTheDriversCity() {
        val holder = AppInfoHolder.getInstance()
        driverInfoFile().edit().putString(DriverInfoPreferences.CITY_ID_KEY, "17").commit()
        // setup takes the activity to the resumed state, which makes it the foreground activity.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertSame(controller.get(), holder.foregroundActivity)
        // After pause and stop it is still the top activity, but no activity is in the foreground.
        controller.pause().stop()
        assertSame(controller.get(), holder.topActivity)
        assertNull(holder.foregroundActivity)
        // The city is read from the driver info preferences written at the start of this test.
        assertEquals("17", holder.cityId)
    }
}
