/*
 * Exercises coverage compression, Base64 serialization and the preference-backed config under
 * Robolectric. The codec tests round-trip data through deflate and inflate, and through Java
 * serialization and Base64. The config test checks that values land in the SP_CONFIG shared
 * preferences and that storing an empty string deletes the key.
 */
package com.didi.tools.jvmti

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.didi.tools.jvmti.libcoverage.codec.CoverageCodec
import com.didi.tools.jvmti.util.JvmtiConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.io.ObjectInputStream

@RunWith(RobolectricTestRunner::class)
class JvmtiTest {
    @Test
    fun coverageDeflatesAndInflatesBack() {
        // Nine bytes repeated 2000 times give 18000 highly repetitive bytes, so a working deflate
        // must come out smaller.
        val data = "coverage ".repeat(2000).toByteArray()
        val packed = CoverageCodec.deflate(data)
        assertTrue(packed.size < data.size)
        assertArrayEquals(data, CoverageCodec.inflate(packed))
    }

    @Test(expected = IOException::class)
    fun inflatingWhatIsNotZlibThrows() {
        // Bytes that are not zlib data must make inflate throw IOException.
        CoverageCodec.inflate("plain text".toByteArray())
    }

    @Test
    fun coverageSetSurvivesBase64() {
        val set = hashSetOf("a.B#c", "d.E#f")
        val text = CoverageCodec.serializeToBase64(set)
        assertFalse(text.contains("\n"))
        // Decoding with NO_WRAP and reading one object back must give an equal HashSet.
        val bytes = android.util.Base64.decode(text, android.util.Base64.NO_WRAP)
        assertEquals(set, ObjectInputStream(bytes.inputStream()).readObject())
    }

    @Test
    fun configStoresValuesAndAnEmptyStringRemovesTheKey() {
        val context = RuntimeEnvironment.getApplication()
        val config = JvmtiConfig.getInstance(context)
        config.setString(JvmtiConfig.BUILD_VERSION, "1.0")
        config.setBoolean(JvmtiConfig.ENABLE_JVMTI, true)
        val stored = context.getSharedPreferences(JvmtiConfig.SP_CONFIG, Context.MODE_PRIVATE)
        assertEquals("1.0", stored.getString(JvmtiConfig.BUILD_VERSION, null))
        assertTrue(config.getBoolean(JvmtiConfig.ENABLE_JVMTI, false))

        // An empty value removes the key, so contains is false and getString falls back to the
        // default it is given.
        config.setString(JvmtiConfig.BUILD_VERSION, "")
        assertFalse(config.contains(JvmtiConfig.BUILD_VERSION))
        assertEquals("none", config.getString(JvmtiConfig.BUILD_VERSION, "none"))
    }
}
