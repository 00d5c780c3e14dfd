/*
 * Checks the TSM data models and JSON requests. Each model is written to a Parcel and read back
 * through its CREATOR. Two JSON requests build their payload from params objects, and the test
 * checks what they include and when they count as valid.
 */
package com.unionpay.tsmservice

import android.os.Parcel
import android.os.Parcelable
import com.unionpay.tsmservice.data.AppDetail
import com.unionpay.tsmservice.data.AppStatus
import com.unionpay.tsmservice.data.SeAppDetail
import com.unionpay.tsmservice.data.TransactionDetail
import com.unionpay.tsmservice.mi.data.Constants
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams
import com.unionpay.tsmservice.mi.request.json.QueryVendorPayStatusForAddingCardJsonRequest
import com.unionpay.tsmservice.mi.request.json.RealNameAuthenticationJsonRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TsmDataTest {
    /**
     * After writing, the parcel sits at its end, so it is rewound to 0 before the creator reads.
     */
    private fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<*>): Any {
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    @Test
    fun creatorsReadTheirModelBack() {
        assertEquals("n", (roundTrip(AppDetail("a", "n"), AppDetail.CREATOR) as AppDetail).appName)
        assertEquals("on", (roundTrip(AppStatus("a", "on"), AppStatus.CREATOR) as AppStatus).status)
        assertEquals("2", (roundTrip(SeAppDetail("a", "2"), SeAppDetail.CREATOR) as SeAppDetail).appVersion)
        val detail = roundTrip(TransactionDetail("o", "9.5"), TransactionDetail.CREATOR) as TransactionDetail
        assertEquals("o", detail.orderId)
        // newArray only sizes the array.
        assertEquals(3, TransactionDetail.CREATOR.newArray(3).size)
    }

    @Test
    fun jsonRequestsPutTheirParams() {
        val params = RealNameAuthenticationRequestParams().apply {
            merchantId = "m1"
            userName = "li"
            scene = "bind"
            extra = """{"x":1}"""
        }
        val request = RealNameAuthenticationJsonRequest(params)
        // Valid while userName is set; an unset simNo is left out of the JSON, and extra is parsed
        // into paramsJson.
        assertTrue(request.isValid)
        val json = request.buildJson()
        assertEquals("m1", json.getString(Constants.merchantId))
        assertEquals("bind", json.getString(Constants.scene))
        assertFalse(json.has(Constants.simNo))
        assertEquals(1, request.paramsJson.getInt("x"))

        params.userName = ""
        assertFalse(request.isValid)
        // A request with empty params is valid and builds empty JSON objects.
        val query = QueryVendorPayStatusForAddingCardJsonRequest(QueryVendorPayStatusForAddingCardRequestParams())
        assertTrue(query.isValid)
        assertEquals(0, query.buildJson().length())
        assertEquals(0, query.paramsJson.length())
    }
}
