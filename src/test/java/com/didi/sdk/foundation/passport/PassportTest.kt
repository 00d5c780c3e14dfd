/*
 * Covers passport helpers: DriverInfoPreferences and ImConfigPreferences over their preferences
 * files, logout tracking events, and forwarding law pages to the login config. Tests write the
 * files directly and then read through the preferences objects. This shows which values are read
 * each time and which are cached until a reset or clear.
 */
package com.didi.sdk.foundation.passport

import android.content.Context
import com.didi.sdk.foundation.passport.fortyonerrwxdazg.PassportTrackUtil
import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences
import com.didi.sdk.foundation.passport.prefs.ImConfigPreferences
import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.didi.sdk.testing.driverInfoFile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PassportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun driverInfoCachesTheCarTypeAndResetEmptiesTheFile() {
        // driverInfoFile drops the singleton first, so getInstance binds to this test's app file.
        val file = driverInfoFile()
        file.edit().putString(DriverInfoPreferences.CAR_TYPE_KEY, "suv").commit()
        val prefs = DriverInfoPreferences.getInstance(app)
        // driverRole is read from the file on each call: the default before ROLE_KEY is written, 1
        // after.
        assertEquals(DriverInfoPreferences.DRIVER_ROLE_DEFAULT, prefs.driverRole)
        file.edit().putInt(DriverInfoPreferences.ROLE_KEY, 1).commit()
        assertEquals(1, prefs.driverRole)

        // carType is cached at its first read, so the later "van" write stays hidden. reset
        // empties the file and the cache, after which "bus" is read.
        assertEquals("suv", prefs.carType)
        file.edit().putString(DriverInfoPreferences.CAR_TYPE_KEY, "van").commit()
        assertEquals("suv", prefs.carType)

        prefs.reset()
        assertFalse(prefs.contains(DriverInfoPreferences.ROLE_KEY))
        file.edit().putString(DriverInfoPreferences.CAR_TYPE_KEY, "bus").commit()
        assertEquals("bus", prefs.carType)
    }

    @Test
    fun imConfigParsesTheDriverIdAndReadsPhoneAndUid() {
        val file = app.getSharedPreferences("imconfig", Context.MODE_PRIVATE)
        val prefs = ImConfigPreferences.getInstance(app)
        file.edit().putString("new_driver_id", "abc").commit()
        // driverIdLong parses new_driver_id as a number; non-numeric "abc" gives 0, while
        // driverIdText gives the stored text.
        assertEquals(0L, prefs.driverIdLong)
        file.edit().putString("new_driver_id", "1234").putString("driver_phone", "138").commit()
        assertEquals(1234L, prefs.driverIdLong)
        assertEquals("1234", prefs.driverIdText)
        assertEquals("138", prefs.driverPhone)
        LoginFacade.getStore().uid = "u7"
        assertEquals("u7", prefs.driverUid)

        // After clear, the newly written id and phone show, so neither is held from before.
        prefs.clear()
        file.edit().putString("new_driver_id", "99").putString("driver_phone", "139").commit()
        assertEquals(99L, prefs.driverIdLong)
        assertEquals("139", prefs.driverPhone)
    }

    @Test
    fun logoutEventsAreTrackedWithTheirValues() {
        // The kickoff event carries scene and params as passed; the success event follows it in
        // the tracked list.
        PassportTrackUtil.trackLogoutEvent(3, "kicked")
        PassportTrackUtil.trackLogoutSucceedEvent()
        val events = OmegaSDK.trackedEvents().takeLast(2)
        assertEquals("tech_kickoff_report", events[0].name)
        assertEquals(mapOf("scene" to 3, "params" to "kicked"), events[0].values)
        assertEquals("hh_driver_login_en", events[1].name)
    }

    @Test
    fun lawPagesGoToTheLoginConfig() {
        val laws = listOf(ILoginConfigApi.Law("terms", "https://terms.example"))
        FlavorPassportAction.refreshLawUrls(laws)
        assertEquals(laws, LoginFacade.getConfigApi().laws)
    }
}
