/*
 * Covers two order-boom pieces. First, PrivilegeCommonChildViewHolder rendered through a
 * MultiTypeAdapter: braces are removed from the value and subtitle, the click callback runs for
 * every row, and a url is opened only when the row has one. Second, OrderBoomBiz requests against
 * a LocalServer: three requests start together, their callbacks fill local vars, and awaitMain
 * waits until all three have answered. The server's recorded bodies are then decoded by path to
 * check the parameters, including the city id from driver info preferences and the push flag
 * derived from the notification setting.
 */
package com.didi.sdk.business.core.home

import android.content.Context
import android.net.Uri
import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences
import com.didi.sdk.testing.LocalServer
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.didi.sdk.testing.driverInfoFile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderBoomTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Decodes a form-encoded body by placing it as the query of a throwaway URI, keeping the first
     * value per name. For example, "boom_range=18-20&city_id=17" becomes a map with boom_range
     * "18-20" and city_id "17".
     */
    private fun form(body: String) = Uri.parse("http://x/?$body").let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it) } }

    @Test
    fun privilegeRowShowsItsTextsCallsBackAndOpensItsUrl() {
        val clicked = mutableListOf<PrivilegeChildItem>()
        val adapter = MultiTypeAdapter()
        // The lambda passed to the view holder receives each clicked item and records it for the
        // check at the end.
        adapter.register(PrivilegeChildItem::class.java, PrivilegeCommonChildViewHolder { clicked += it })
        // The value and subtitle wrap parts in braces. The row is expected to show "2x orders" and
        // "until 18:00" with the braces removed.
        val withUrl = PrivilegeChildItem("Priority", "{2x} orders", "until {18:00}", "https://boom.example")
        adapter.items = listOf(withUrl, PrivilegeChildItem("Bonus", "+5", "today", null))
        val parent = FrameLayout(app)

        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals("Priority", holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("2x orders", holder.itemView.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("until 18:00", holder.itemView.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        // Clicking the row that has a url both records the item and starts a view intent for that
        // url.
        holder.itemView.performClick()
        assertEquals("https://boom.example", shadowOf(app).nextStartedActivity.dataString)

        // Rebinds the same holder to the second row, whose url is null.
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        // No activity is started for a row without a url. The earlier intent was already consumed
        // by the previous nextStartedActivity.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("Priority", "Bonus"), clicked.map { it.title })
    }

    @Test
    fun boomRequestsCarryTheirParamsAndHandBackTheReply() {
        // commit() writes synchronously, so the city id is stored before OrderBoomBiz reads it.
        driverInfoFile().edit().putString(DriverInfoPreferences.CITY_ID_KEY, "17").commit()
        // With notifications disabled, the notice request is expected to send is_allow_out_push as
        // "0".
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // dOrderBoomNotice has no reply here, and the test expects that request to end in the
        // error callback with errno -1.
        val replies = mapOf(
            "dOrderBoom" to """{"errno":0,"data":[{"boomDate":"2026-12-17","boomRange":"18-20"}]}""",
            "dOrderBoomPrivilege" to """{"errno":0,"data":{"list":[{"title":"Priority"}]}}""",
        )
        LocalServer(replies).use { server ->
            var chart: PrivilegeChartResponse? = null
            var list: PrivilegeListResponse? = null
            var error: BaseNetResponse? = null
            runBlocking {
                // Each call uses a fresh OrderBoomBiz. The replies arrive later through the
                // callbacks, which is why awaitMain follows.
                OrderBoomBiz().requestPrivilegeChart(callback { chart = it })
                OrderBoomBiz().requestPrivilegeList("2026-12-17", "18-20", callback { list = it })
                OrderBoomBiz().requestAddNotice("2026-12-17", "18-20", object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {}
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
                })
            }
            LocalServer.awaitMain { chart != null && list != null && error != null }

            assertEquals("18-20", chart!!.data!![0].boomRange)
            assertEquals("Priority", list!!.data!!.list!![0].title)
            assertEquals(-1, error!!.errno)
            // Keys requests by path, so if a path were sent twice only its last body would be
            // kept.
            val sent = server.requests.associate { it.first to form(it.second) }
            assertEquals("17", sent["dOrderBoom"]!!["city_id"])
            // Only the presence of lat is checked, because its value depends on the device
            // location.
            assertTrue(sent["dOrderBoom"]!!.containsKey("lat"))
            assertEquals("18-20", sent["dOrderBoomPrivilege"]!!["boom_range"])
            assertEquals("0", sent["dOrderBoomNotice"]!!["is_allow_out_push"])
            assertEquals("2026-12-17", sent["dOrderBoomNotice"]!!["boom_date"])
        }
    }

    /**
     * A success-only callback. An error leaves the target var null, so awaitMain keeps waiting for
     * it.
     */
    private inline fun <reified T> callback(crossinline received: (T?) -> Unit) = object : NetRequestCallback<T> {
        override fun onReceiveResponse(id: String?, result: T?) = received(result)
        override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
    }
}
