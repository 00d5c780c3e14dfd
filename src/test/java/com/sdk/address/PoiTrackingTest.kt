/*
 * Checks the events that PoiSelectorTracker and MapTimingRecorder hand to OmegaSDK, read back
 * through trackedEvents(). The shared param supplies the caller and entrance-page ids that every
 * selector event is expected to carry, along with fixed page id and type values.
 */
package com.sdk.address

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.address.util.PoiSelectorTracker
import com.sdk.poibase.MapTimingRecorder
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoiTrackingTest {
    private val param = PoiSelectParam<Any, Any>().apply { callerId = "c1"; entrancePageId = "home" }

    @Test
    fun selectorEventsCarryThePageAndPlaceValues() {
        PoiSelectorTracker.trackPickupConfirmSwitchCity(true, param, RpcCity().apply { cityId = 3; name = "Wuhan" })
        val city = OmegaSDK.trackedEvents().last()
        assertEquals("didisix_pickupconfirm_swtcity_ck", city.name)
        assertEquals(mapOf("city_id" to 3, "city_name" to "Wuhan", "page_id" to "pickupconfirm", "entrance_page_id" to "home", "caller_id" to "c1", "page_type" to "map"), city.values)

        val from = RpcPoi(RpcPoiBaseInfo().apply { displayname = "Gate"; lat = 1.0; lng = 2.0; srctag = "sug" })
        // An empty destination place is expected to leave to_addr out of the submit event
        // entirely.
        PoiSelectorTracker.trackPickupConfirmSubmit(param, from, RpcPoi(), "drag", null)
        val submit = OmegaSDK.trackedEvents().last().values
        assertEquals("Gate", submit["from_addr"])
        assertEquals("sug", submit["choose_f_srctag"])
        assertFalse(submit.containsKey("to_addr"))

        val before = OmegaSDK.trackedEvents().size
        // A back event with a null param records nothing, so the count stays the same.
        PoiSelectorTracker.trackPickupConfirmBack(true, null)
        assertEquals(before, OmegaSDK.trackedEvents().size)
    }

    @Test
    fun timingIsSentOnceWithMinusOneForUnrecordedTimes() {
        val recorder = MapTimingRecorder.getInstance()
        // The recorder is a singleton, so it is reset first; one event is expected, holding the
        // first annotation time (88), not the later 99.
        recorder.reset()
        recorder.recordProductId(598)
        recorder.recordPinRequest(120.0, 30.0, 77L)
        recorder.recordAnnotationUpdate(120.1, 30.1, 88L)
        recorder.recordAnnotationUpdate(121.0, 31.0, 99L)

        val events = OmegaSDK.trackedEvents().filter { it.name == "map_element_show_time" }
        assertEquals(1, events.size)
        val values = events[0].values
        assertEquals(598, values[MapTimingRecorder.KEY_PRODUCT_ID])
        assertEquals(77L, values[MapTimingRecorder.KEY_PIN_REQUEST_TIME])
        assertEquals(88L, values[MapTimingRecorder.KEY_ANNOTATION_UPDATE_TIME])
        // Times that were never recorded are reported as -1.
        assertEquals(-1, values[MapTimingRecorder.KEY_MAP_CREATE_TIME])
        assertEquals(-1, values[MapTimingRecorder.KEY_LOC_FIRST_SHOW_TIME])
    }
}
