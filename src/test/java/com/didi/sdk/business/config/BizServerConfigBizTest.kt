/*
 * Sends a config request to a LocalServer and checks both the query the client built and the raw
 * body passed to the callback. The city comes from the driver info preferences and the phone from
 * the login store, and both are written before the call. The base URL comes from the
 * driver.net.base_url system property, which this test expects to point at the local server.
 */
package com.didi.sdk.business.config

import android.content.Context
import android.net.Uri
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences
import com.didi.sdk.testing.LocalServer
import com.didi.unifylogin.api.LoginFacade
import org.junit.Assert.assertEquals
import com.didi.sdk.testing.driverInfoFile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BizServerConfigBizTest {
    @Test
    fun configRequestCarriesCityUserAndTheAndroidAppType() {
        driverInfoFile().edit()
            .putString(DriverInfoPreferences.CITY_ID_KEY, "33").commit()
        LoginFacade.getStore().phone = "13900000000"
        // The callback runs off the test thread, so a latch with a 5 s limit waits for either
        // outcome. An error also counts down, so a failed request shows up as a failed assertion
        // rather than a hang.
        val replied = CountDownLatch(1)
        var reply: String? = null
        LocalServer(mapOf("dGetConfig/index" to """{"errno":0,"data":{"k":"v"}}""")).use { server ->
            BizServerConfigBiz.doGetConfig(System.getProperty("driver.net.base_url")!!, "dGetConfig/index", object : NetRequestCallback<String> {
                override fun onReceiveResponse(id: String?, result: String?) {
                    reply = result
                    replied.countDown()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = replied.countDown()
            })
            replied.await(5, TimeUnit.SECONDS)
            // Each recorded request is a pair whose second part is the query string. A dummy URL
            // prefix lets Uri parse it, and single() fails if the client sent anything other than
            // one request.
            val sent = Uri.parse("http://x/?" + server.requests.single().second)
            assertEquals("1", sent.getQueryParameter("apptype"))
            assertEquals("1", sent.getQueryParameter("ostype"))
            assertEquals("33", sent.getQueryParameter("city_id"))
            assertEquals("13900000000", sent.getQueryParameter("phone"))
            assertEquals("0.1", sent.getQueryParameter("version"))
        }
        // The callback gets the body unparsed, exactly as the server sent it.
        assertEquals("""{"errno":0,"data":{"k":"v"}}""", reply)
    }
}
