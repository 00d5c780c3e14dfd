/*
 * Drives OrientationSensor through Robolectric's shadow SensorManager and checks which azimuths
 * reach an OrientationListener, in portrait and in landscape. It then checks how MapVendorResolver
 * picks a vendor from the requested vendor, the package name and Apollo toggles. feed needs a
 * TYPE_ORIENTATION sensor registered first, so each sensor test adds one before calling
 * getInstance. The @After step stops the shared instance so the next getInstance starts fresh.
 */
package com.didi.mapnav

import android.content.Context
import android.content.ContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didi.common.map.MapVendor
import com.didi.common.mapvendor.MapVendorResolver
import com.didi.common.orientation.OrientationListener
import com.didi.common.orientation.OrientationSensor
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class OrientationAndVendorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val heard = mutableListOf<Float>()
    /**
     * Records only the azimuth, the first of the three values.
     */
    private val listener = OrientationListener { azimuth, _, _ -> heard += azimuth }

    private fun feed(azimuth: Float) {
        // Takes the first registered orientation sensor; index 0 throws if the test has not added
        // one.
        val sensor = app.getSystemService(SensorManager::class.java).getSensorList(Sensor.TYPE_ORIENTATION)[0]
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(azimuth, 0f, 0f)).build())
    }

    @Test
    fun sensorEventsReachTheListenerSmoothedAndAfterAStopAgain() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val sensor = OrientationSensor.getInstance(app)
        sensor.addListener(listener)
        feed(100f)
        feed(110f)
        // The first callback comes only after two readings and carries their average: (100 + 110)
        // / 2 = 105.
        assertEquals(listOf(105f), heard)

        // After stop, getInstance gives a new object, which needs the listener added again.
        sensor.stop()
        val restarted = OrientationSensor.getInstance(app)
        assertNotSame(sensor, restarted)
        restarted.addListener(listener)
        feed(120f)
        feed(120f)
        // The restarted sensor averages from scratch, so 120 and 120 give 120, and nothing carries
        // over from 100 or 110.
        assertEquals(listOf(105f, 120f), heard)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeTurnsTheAzimuthByTheDeviceRotation() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val sensor = OrientationSensor.getInstance(app)
        sensor.addListener(listener)
        // In landscape, after a device orientation of 315 the 100 readings come out as 190; after
        // 180, one more reading comes out as 280.
        sensor.onOrientationChanged(315)
        feed(100f)
        feed(100f)
        sensor.onOrientationChanged(180)
        feed(100f)
        assertEquals(listOf(190f, 280f), heard)
    }

    @After
    fun stop() = OrientationSensor.getInstance(app).stop()

    /**
     * Wraps the app so the resolver sees a chosen package name; getApplicationContext returns the
     * wrapper, so the name survives a lookup of the application context.
     */
    private fun packaged(name: String): Context = object : ContextWrapper(app) {
        override fun getApplicationContext(): Context = this
        override fun getPackageName() = name
    }

    @Test
    fun vendorFollowsThePackageAndItsToggle() {
        // For the test app's own package, a null request gives DIDI and an explicit AMAP is kept.
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(null, app))
        assertEquals(MapVendor.AMAP, MapVendorResolver.resolve(MapVendor.AMAP, app))
        // For this package a requested GOOGLE is overridden, and the answer changes once the
        // new-map-type toggle is on.
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolve(MapVendor.GOOGLE, packaged("com.sdu.didi.gsui")))
        Apollo.update("didimap_android_new_map_type_toggle", Toggle(true))
        assertEquals(MapVendor.TENCENT, MapVendorResolver.resolve(MapVendor.GOOGLE, packaged("com.sdu.didi.gsui")))
        // These two packages resolve to GOOGLE even when no vendor is requested.
        assertEquals(MapVendor.GOOGLE, MapVendorResolver.resolve(null, packaged("didiglobal.rider")))
        assertEquals(MapVendor.GOOGLE, MapVendorResolver.resolve(null, packaged("com.didiglobal.driver.au")))

        // The feature is empty until its toggle is on, and then it is the NAVI_FEATURE parameter.
        assertEquals("", MapVendorResolver.getNaviFeature())
        Apollo.update("didimap_android_hwi_navi_feature_toggle", Toggle(true, mapOf("NAVI_FEATURE" to "lane")))
        assertEquals("lane", MapVendorResolver.getNaviFeature())
    }
}
