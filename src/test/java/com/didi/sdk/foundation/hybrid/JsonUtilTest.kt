/*
 * Checks JsonUtil.copyFrom, which copies a JSONObject and adds one key-value pair, and
 * JsonUtils.fromJson reading JSON into ItemInfo.
 */
package com.didi.sdk.foundation.hybrid

import com.didi.map.sdk.assistant.ItemInfo
import com.didi.map.sdk.assistant.action.JsonUtils
import com.didi.sdk.foundation.hybrid.fortyoneavgyx.JsonUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonUtilTest {
    @Test
    fun copyHoldsTheSourceAndTheExtraThatReplacesItsKey() {
        val src = JSONObject("""{"a":1,"b":"x"}""")
        // The pair replaces b only in the copy. A null source gives an object holding just the
        // pair, a null value leaves the key out, and NaN, which JSONObject rejects, makes copyFrom
        // return null.
        val copy = JsonUtil.copyFrom(src, Pair("b", "y"))!!
        assertEquals(1, copy.getInt("a"))
        assertEquals("y", copy.getString("b"))
        assertEquals("x", src.getString("b"))

        assertEquals("""{"c":2}""", JsonUtil.toString(JsonUtil.copyFrom(null, Pair("c", 2))))
        assertFalse(JsonUtil.copyFrom(src, Pair("a", null))!!.has("a"))
        assertNull(JsonUtil.copyFrom(src, Pair("n", Double.NaN)))
    }

    @Test
    fun gsonHelperReadsJsonIntoTheClass() {
        // A field missing from the JSON stays null, and null input gives null.
        val item = JsonUtils.fromJson("""{"id":"7","name":"gas"}""", ItemInfo::class.java)
        assertEquals("7", item.id)
        assertEquals("gas", item.name)
        assertNull(item.value)
        assertNull(JsonUtils.fromJson(null, ItemInfo::class.java))
    }
}
