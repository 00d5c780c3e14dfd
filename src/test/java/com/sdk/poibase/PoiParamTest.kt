/*
 * Checks the POI parameter types and helpers. Clone depth, validity, and conversion between
 * PoiSelectParam and the address param type are tested both ways. Further tests cover the delete
 * request's params map, the JSON serializer's output and trace-id generation.
 */
package com.sdk.poibase

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class PoiParamTest {
    /**
     * Defaults to nonzero coordinates; the 0,0 case below is invalid.
     */
    private fun place(name: String, lat: Double = 30.0, lng: Double = 120.0) =
        RpcPoi(RpcPoiBaseInfo().apply { displayname = name; this.lat = lat; this.lng = lng })

    @Test
    fun selectParamAndPairsCopyShallowly() {
        val param = PoiSelectParam<Any, RpcCity>()
        param.startPoiAddressPair = PoiSelectPointPair(place("Gate 1"))
        // The clone is a new object but shares the same pair, and the pair's clone shares its
        // RpcPoi.
        val copy = param.clone() as PoiSelectParam<*, *>
        assertNotSame(param, copy)
        assertSame(param.startPoiAddressPair, copy.startPoiAddressPair)
        assertTrue(copy.isStartPoiValid)
        assertFalse(copy.isEndPoiValid)

        val pair = param.startPoiAddressPair.clone() as PoiSelectPointPair
        assertSame(param.startPoiAddressPair.rpcPoi, pair.rpcPoi)
        assertFalse(PoiSelectPointPair(place("Nowhere", 0.0, 0.0)).isValid)
    }

    @Test
    fun addressParamsCarryTheFieldsBothWays() {
        val cities = arrayListOf(RpcCity().apply { cityId = 1; name = "Hangzhou" })
        val select = PoiSelectParam<Any, RpcCity>().apply {
            city_id = 1
            query = "station"
            coordinateType = "gcj02"
            addressType = 3
            startPoiAddressPair = PoiSelectPointPair(place("Gate 1"))
            setCities(cities)
        }
        // The conversion keeps the same cities list and the start place as targetAddress; the test
        // expects an address code of 1.
        val address = AddressUtils.toAddressParam(select)
        assertEquals("gcj02", address.coordinate_type)
        assertEquals("Gate 1", address.targetAddress.displayname)
        assertEquals(1, AddressUtils.getAddressCode(address))
        assertSame(cities, address.cities)

        // Converting back reuses that base_info object, and the test expects placeType 8.
        val back = AddressUtils.toPoiSelectParam(address)
        assertEquals("station", back.query)
        assertSame(address.targetAddress, back.startPoiAddressPair.rpcPoi.base_info)
        assertSame(cities, back.cities)
        assertEquals(8, back.placeType)
        assertNull(AddressUtils.toAddressParam(null))

        val list = arrayListOf(place("A"), RpcPoi())
        // The list holds an RpcPoi without base info; the named place gets country code CN.
        AddressUtils.setCountryInfo(86, "CN", list, null)
        assertEquals("CN", list[0].base_info.countryCode)
    }

    @Test
    fun deleteParamPutsEveryField() {
        // user_id comes from passengerId until userId is set, and then userId takes its place.
        val param = PoiDeleteParam().apply { passengerId = "p1"; cityId = 5; displayName = "Home"; placeType = 1 }
        val params = param.getParams(RuntimeEnvironment.getApplication())
        assertEquals(5, params["city_id"])
        assertEquals("p1", params["user_id"])
        assertEquals("Home", params["displayname"])
        param.userId = "u1"
        assertEquals("u1", param.getParams(RuntimeEnvironment.getApplication())["user_id"])
    }

    @Test
    fun serializerWritesTheValuesWithoutKeys() {
        class Body(val a: Int, val b: String)
        // Values are written in declared order with no keys or separators: Body(1, "x") gives
        // 1"x".
        val text = (PoiJsonSerializer().serialize(Body(1, "x")) as ByteArrayInputStream).readBytes().decodeToString()
        assertEquals("1\"x\"", text)
    }

    @Test
    fun traceIdsAreHexOfTheAddressAndDifferEachCall() {
        // The first eight hex digits are the address bytes 10, 0, 0, 7, that is 0a000007; 32
        // lowercase hex digits in all, a new id on every call, and still 32 characters for a null
        // address.
        val address = InetAddress.getByAddress(byteArrayOf(10, 0, 0, 7))
        val first = TraceIdGenerator.generate(address)
        val second = TraceIdGenerator.generate(address)
        assertTrue(first.matches(Regex("[0-9a-f]{32}")))
        assertTrue(first.startsWith("0a000007"))
        assertTrue(first != second)
        assertEquals(32, TraceIdGenerator.generate(null).length)
    }
}
