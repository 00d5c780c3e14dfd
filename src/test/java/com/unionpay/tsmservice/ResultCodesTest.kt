/*
 * Checks how ResultCodes.toLocalCode maps service codes to local codes.
 */
package com.unionpay.tsmservice

import com.unionpay.tsmservice.data.ResultCodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCodesTest {
    @Test
    fun serviceCodesMapToLocalCodes() {
        // null maps to 00000 and 0000 to an empty string; 10001 and 10017 have their own codes,
        // and an unlisted XYZ is prefixed with 1.
        assertEquals("00000", ResultCodes.toLocalCode(null))
        assertEquals("", ResultCodes.toLocalCode("0000"))
        assertEquals("00001", ResultCodes.toLocalCode("10001"))
        assertEquals("00004", ResultCodes.toLocalCode("10017"))
        assertEquals("1XYZ", ResultCodes.toLocalCode("XYZ"))
    }
}
