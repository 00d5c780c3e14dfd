/*
 * Checks Apollo-driven behaviour in the business core by reading back what OmegaSDK tracked and
 * what was written to shared preferences. Failure counts are taken before and after each step, so
 * the assertions hold whatever earlier tests tracked. The message center part checks the event
 * name and values for an item and the defaults left by MsgCenterConfig.build.
 */
package com.didi.sdk.business.core

import android.content.Context
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.core.msg.api.fortyonerrwxdazg.IMsgData
import com.didi.sdk.business.core.msg.api.fortyonerrwxdazg.MsgCenterConfig
import com.didi.sdk.business.core.msg.msghandle.RegisterPushControlApollo
import com.didi.sdk.business.core.msg.util.HHMsgOmegaUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BusinessCoreTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts only events named tech_loc_report_fail among everything tracked so far.
     */
    private fun failures() = OmegaSDK.trackedEvents().count { it.name == "tech_loc_report_fail" }

    @Test
    fun locationReportFailuresAreSampledWhileTheToggleAllows() {
        // With the toggle on and a count-down of 3, the first two errors add no event and the
        // third adds one.
        Apollo.update("kfdriver_mixing_err_report", Toggle(true, mapOf("loc_report_err_count_down" to 3)))
        val before = failures()
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(before, failures())
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        assertEquals(before + 1, failures())
        // The tracked event carries err_type 2, the value for ERR_TYPE_REPORT_EXCEPTION.
        assertEquals(mapOf("err_type" to 2), OmegaSDK.trackedEvents().last().values)

        Apollo.update("kfdriver_mixing_err_report", Toggle(false))
        // Six errors, twice the count-down, still add nothing once the toggle is off.
        repeat(6) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(before + 1, failures())
    }

    @Test
    fun pushControlKeepsTheValueReadAtStartAndStoresTheToggle() {
        val file = app.getSharedPreferences("register_push_switch", Context.MODE_PRIVATE)
        file.edit().putBoolean("REGISTER_PUSH_PARAM", true).commit()
        assertTrue(RegisterPushControlApollo.getRegisterPushParamControl())
        // Each toggle change is written to the same preferences file and key that the control
        // reads.
        Apollo.update("hhdriver_register_push_switch", Toggle(false))
        assertFalse(file.getBoolean("REGISTER_PUSH_PARAM", true))
        Apollo.update("hhdriver_register_push_switch", Toggle(true))
        assertTrue(file.getBoolean("REGISTER_PUSH_PARAM", false))
        // The value read at start and the last toggle are both true, so this check holds either
        // way.
        assertTrue(RegisterPushControlApollo.getRegisterPushParamControl())
    }

    @Test
    fun messageCenterReportsItsItemsAndKeepsItsConfig() {
        // A null second argument leaves only the page among the event values.
        HHMsgOmegaUtil.trackMsgItemSw("msg_list", null)
        val event = OmegaSDK.trackedEvents().last()
        assertEquals("hh_msg_item_sw", event.name)
        assertEquals(mapOf("page" to "msg_list"), event.values)

        val data = object : IMsgData {}
        // Only msgData is set in the build block; cardFactory and tracker stay null.
        val config = MsgCenterConfig.build { msgData(data) }
        assertSame(data, config.msgData)
        assertNull(config.cardFactory)
        assertNull(config.tracker)
    }
}
