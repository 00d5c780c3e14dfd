/*
 * Checks the tracking utilities under Robolectric: device-state readers driven through shadowed
 * system services, byte and array helpers with worked values, EndpointConfig filled from the two
 * context interfaces, and a zero-capacity BoundedQueue. EndpointConfig is read through static
 * calls, so its assertions depend on the order of the init calls within one test.
 */
package com.didichuxing.tracklib

import android.app.KeyguardManager
import android.media.AudioManager
import android.os.PowerManager
import com.didichuxing.tracklib.fortyonerrwxdazg.BoundedQueue
import com.didichuxing.tracklib.fortyonerrwxdazg.EndpointConfig
import com.didichuxing.tracklib.model.SensorData
import com.didichuxing.tracklib.model.TimestampedData
import com.didichuxing.tracklib.util.TrackUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.ArrayDeque
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class TrackLibTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun deviceStateReadersFollowTheDevice() {
        // isScreenOn follows the shadowed PowerManager's interactive flag in both directions.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        assertFalse(TrackUtils.isScreenOn(app))
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(true)
        assertTrue(TrackUtils.isScreenOn(app))
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        assertTrue(TrackUtils.isKeyguardLocked(app))
        app.getSystemService(AudioManager::class.java).isSpeakerphoneOn = true
        assertTrue(TrackUtils.isSpeakerphoneOn(app))
        // A null context yields false instead of throwing.
        assertFalse(TrackUtils.isScreenOn(null))
    }

    @Test
    fun dataHelpersZipFlattenAndExpire() {
        val original = "track ".repeat(100).toByteArray()
        // The bytes are stored as one zip entry under the given name, which is checked by reading
        // the stream back.
        val zipped = TrackUtils.compressZip(original, "track.txt")
        ZipInputStream(zipped.inputStream()).use { zip ->
            assertEquals("track.txt", zip.nextEntry!!.name)
            assertArrayEquals(original, zip.readBytes())
        }
        // "0a" becomes 10 and "ff" becomes 255, which a signed byte holds as -1.
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte()), TrackUtils.hexToBytes("0aff"))
        // Each SensorData contributes its two doubles in list order, and its first argument is
        // left out: (1, 1.0, 2.0) and (2, 3.0, 4.0) give 1, 2, 3, 4.
        assertArrayEquals(doubleArrayOf(1.0, 2.0, 3.0, 4.0), TrackUtils.flatten(listOf(SensorData(1, 1.0, 2.0), SensorData(2, 3.0, 4.0))), 0.0)
        val queue = ArrayDeque(listOf(TimestampedData(10), TimestampedData(20), TimestampedData(30)))
        // With cutoff 20, the entries stamped 10 and 20 are both dropped, so a timestamp equal to
        // the cutoff counts as expired.
        TrackUtils.removeExpired(queue, 20)
        assertEquals(listOf(30L), queue.map { it.timeStamp })
        // The adjacent gaps are |4-1| = 3 and |2-4| = 2, so the largest is 3.
        assertEquals(3.0, TrackUtils.maxAdjacentDiff(doubleArrayOf(1.0, 4.0, 2.0)), 0.0)
    }

    @Test
    fun endpointConfigTakesTheEnvAndTrackerValues() {
        // Before any init, the base URL is the default constant.
        assertEquals(EndpointConfig.DEFAULT_BASE_URL, EndpointConfig.getBaseUrl())
        EndpointConfig.init(object : IEnvContext {
            override fun getUrlKop() = "https://kop.test/gateway?"
            override fun getKopHeaders() = mapOf("h" to "v")
        })
        EndpointConfig.init(object : ITrackerContext {
            override fun getAppKey() = "key"
            override fun getAppSecret() = null
        })
        assertEquals("https://kop.test/gateway?", EndpointConfig.getBaseUrl())
        assertEquals(mapOf("h" to "v"), EndpointConfig.getKopHeaders())
        assertEquals("key", EndpointConfig.getAppKey())
        // A null app secret is read back as an empty string.
        assertEquals("", EndpointConfig.getAppSecret())
    }

    @Test
    fun queueWithoutCapacityKeepsOnlyTheNewestInsteadOfHanging() {
        val evicted = mutableListOf<String>()
        // Capacity 0 still stores one item: "b" evicts "a" instead of the add blocking.
        val queue = BoundedQueue(0) { item: String -> evicted += item }
        queue.add("a")
        queue.add("b")
        assertEquals(listOf("a"), evicted)
        assertEquals(listOf("b"), queue.snapshot())
    }
}
