/*
 * Checks the navigation layer's model and helper classes under Robolectric, so Bitmap and the
 * app's assets are real. Bubble options are fed into a BubbleBuilder, whose opts map is keyed by
 * type. CameraBubbleBitmapLoader answers a Bubble's overlay rectangles from its bitmap cache. It
 * joins several paths side by side and caches the result under their joined names. The other tests
 * fix copy constructors, toll item equality, the event and state holders, and the distance and
 * coordinate helpers in GeoUtils.
 */
package com.didi.mapnav

import android.graphics.Bitmap
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.hawiinav.engine.NaviStateBase
import com.didi.hawiinav.event.NoParkEvent
import com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg.RoutePassPoint
import com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg.TollRouteItem
import com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg.TollSegment
import com.didi.hawiinav.outer.navigation.bubble.AccidentBubbleBitmapOpt
import com.didi.hawiinav.outer.navigation.bubble.BubbleBuilder
import com.didi.hawiinav.outer.navigation.bubble.CameraBubbleBitmapLoader
import com.didi.hawiinav.outer.navigation.bubble.CameraBubbleBitmapOpt
import com.didi.hawiinav.outer.navigation.bubble.CameraResourcePaths
import com.didi.hawiinav.outer.navigation.bubble.ReasonBubbleBitmapOpt
import com.didi.map.base.bubble.Bubble
import com.didi.nav.sdk.common.config.NavigationConfig
import com.didi.nav.sdk.driver.trip.impl.TripImpl
import com.didi.sdk.map.common.base.fortyoneodung.GeoUtils
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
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
class NavModelsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bubbleOptionsCarryTheirKeysAndTheBuilderAssemblesThem() {
        val camera = CameraBubbleBitmapOpt(7L, "cam-1")
        camera.setNight(true)
        assertEquals("cam-1", camera.key)
        // Only the tail of resourcePaths is fixed: camera, then the key, then the night flag set
        // above, then a bar.
        assertTrue(camera.resourcePaths.endsWith("cameracam-1true|"))
        val reason = ReasonBubbleBitmapOpt(7L, "why")
        assertTrue(reason.resourcePaths.endsWith("reason|"))
        val accident = AccidentBubbleBitmapOpt("crash").apply { text = "Accident ahead" }

        val loader = CameraBubbleBitmapLoader(app)
        val center = com.didi.map.outer.model.LatLng(30.0, 120.0)
        // Each builder call returns the builder, so the whole setup chains.
        val builder = BubbleBuilder(loader).setCenter(center).setZoom(16)
            .addOpt(BubbleBuilder.TYPE_CAMERA, camera, intArrayOf(0, 0, 10, 10))
            .addOpt(BubbleBuilder.TYPE_REASON, reason, null)
            .addOpt(BubbleBuilder.TYPE_ACCIDENT, accident, null)
            .addOpt(BubbleBuilder.TYPE_CUSTOM, null, null)
        // Four addOpt calls, yet only keys 1, 2 and 3 are expected afterwards; each entry pairs
        // the option with the rectangle passed in.
        assertEquals(setOf(1, 2, 3), builder.opts.keys)
        assertSame(camera, builder.opts[BubbleBuilder.TYPE_CAMERA]!!.first)
        assertSame(loader, builder.loader)
        assertSame(center, builder.center)
    }

    @Test
    fun cameraLoaderAnswersTheEnginesBitmapRequests() {
        val loader = CameraBubbleBitmapLoader(app)
        // The two sizes differ, so a side-by-side merge has a size that can be told apart from
        // either input.
        val a = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888)
        val b = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888)
        loader.putCacheBitmap("a.png", a)
        loader.putCacheBitmap("b.png", b)
        val bubble = Bubble()
        // Rectangle 1 names one cached path, rectangle 2 names two cached paths, and rectangle 3
        // names a path that is neither cached nor in the assets.
        bubble.setOverlayRect(1, Bubble.OverlayRect().apply { resourcePaths = CameraResourcePaths("a.png") })
        bubble.setOverlayRect(2, Bubble.OverlayRect().apply { resourcePaths = CameraResourcePaths("a.png", "b.png") })
        bubble.setOverlayRect(3, Bubble.OverlayRect().apply { resourcePaths = CameraResourcePaths("missing.png") })

        // A single path returns the cached bitmap itself, not a copy.
        assertSame(a, loader.loadBitmap(bubble, 1))
        val combined = loader.loadBitmap(bubble, 2)
        // Two paths are joined horizontally: width 4 + 5 = 9 and height max(6, 3) = 6.
        assertEquals(9, combined.width)
        assertEquals(6, combined.height)
        // The merged bitmap is cached under the two paths joined with no separator, so a later
        // request for the same pair can reuse it.
        assertSame(combined, loader.getCacheBitmap("a.pngb.png"))
        // An unknown path gives null, and so does an index with no overlay rectangle.
        assertNull(loader.loadBitmap(bubble, 3))
        assertNull(loader.loadBitmap(bubble, 4))
    }

    @Test
    fun cameraLoaderLoadsTheAccidentArtFromTheAppsAssets() {
        val bubble = Bubble()
        bubble.setOverlayRect(1, Bubble.OverlayRect().apply {
            resourcePaths = CameraResourcePaths(AccidentBubbleBitmapOpt.LEFT_BUBBLE_PATH, AccidentBubbleBitmapOpt.NIGHT_RIGHT_BUBBLE_PATH)
        })
        // Nothing is cached, so both paths are read from the app's assets; the expected 120x48
        // comes from the packaged images and changes if they are resized.
        val art = CameraBubbleBitmapLoader(app).loadBitmap(bubble, 1)
        assertEquals(120, art.width)
        assertEquals(48, art.height)
    }

    @Test
    fun routeItemsCopyAndCompareAsTheirCodeSays() {
        val point = RoutePassPoint().apply { pointId = 4; tagId = 9; index = 2; location = com.didi.map.outer.model.LatLng(1.0, 2.0) }
        // The copy constructor carries pointId, tagId and index but leaves location null.
        val copy = RoutePassPoint(point)
        assertEquals(4, copy.pointId)
        assertEquals(9, copy.tagId)
        assertEquals(2, copy.index)
        assertNull(copy.location)
        // A freshly made point starts with pointId -1.
        assertEquals(-1, RoutePassPoint().pointId)

        fun toll(segment: String) = TollRouteItem().apply {
            name = "G4"
            setTollType(1)
            tollSegments = arrayListOf(TollSegment().apply { name = segment })
        }
        // Toll type 1 gives the fixed label asserted here.
        assertEquals("全路段收费", toll("a").tollTypeText)
        // Equality compares segment names, so a and b differ, yet an item with null segments still
        // equals one that has them.
        assertEquals(toll("a"), toll("a"))
        assertFalse(toll("a") == toll("b"))
        assertEquals(toll("a"), toll("a").apply { tollSegments = null })
    }

    @Test
    fun eventsStatesTripsAndGeoHelpers() {
        val start = com.didi.map.outer.model.LatLng(1.0, 2.0)
        val event = NoParkEvent.Builder().setState(NoParkEvent.STATE_SHOWING).setTopContent("No parking").setStartPos(start).build()
        assertEquals(NoParkEvent.STATE_SHOWING, event.state)
        assertSame(start, event.startPos)
        // NaviStateBase is subclassed anonymously only to reach its state field; STATE_NAVIGATING
        // reads back as 2.
        val state = object : NaviStateBase() {}.apply { this.state = NaviStateBase.STATE_NAVIGATING }
        assertEquals(2, state.state)
        val config = NavigationConfig()
        assertSame(config, TripImpl(config).config)

        // A one-degree step in the first coordinate from the origin is expected to be about 111190
        // m, within 100 m, and identical points give 0.
        assertEquals(111190.0, GeoUtils.calcDistance(0.0, 0.0, 1.0, 0.0), 100.0)
        assertEquals(0.0, GeoUtils.calcDistance(120.0, 30.0, 120.0, 30.0), 0.001)
        // A gap of 0.000001 degrees counts as near, while 0.001 degrees is not the same point.
        assertTrue(GeoUtils.isNearLatLng(LatLng(30.0, 120.0), LatLng(30.000001, 120.0)))
        assertFalse(GeoUtils.isSameLatLng(LatLng(30.0, 120.0), LatLng(30.001, 120.0)))
        val poi = RpcPoi(RpcPoiBaseInfo().apply { displayname = "A"; lat = 30.0; lng = 120.0 })
        // These two POIs count as the same because their positions match, even though their
        // display names differ.
        assertTrue(GeoUtils.isSamePoi(poi, RpcPoi(RpcPoiBaseInfo().apply { displayname = "B"; lat = 30.0; lng = 120.0 })))
        // The two vendors asserted here map to different coordinate type strings.
        assertEquals("wgs84", GeoUtils.vendorCoordType(MapVendor.GOOGLE))
        assertEquals("gcj02", GeoUtils.vendorCoordType(MapVendor.DIDI))
    }
}
