/*
 * Renders state-detection cards through a MultiTypeAdapter. Each test registers one ItemViewBinder
 * for one bean class in show(), hosts the list as the activity content and lays it out at 1080 px
 * wide, so the card views exist for assertions. A card click is checked through the next started
 * intent, read with opened(), and through the last OmegaSDK tracked event. The no-network card is
 * checked through the AlertDialog it opens. The cards covered are the head icon, the hot-map
 * recommendations, forbidden and unregistered accounts, and no network.
 */
package com.didi.sdk.business.core.statedetection

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusForbiddenViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import com.didichuxing.omega.sdk.init.OmegaSDK
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StateDetectionCardsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * T ties the registered class to its binder. Items of any other class would have no registered
     * binder in this adapter.
     */
    private fun <T : Any> show(type: Class<T>, binder: ItemViewBinder<T, *>, vararg items: Any): RecyclerView {
        val adapter = MultiTypeAdapter()
        adapter.register(type, binder)
        adapter.items = items.toList()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        layout(list)
        return list
    }

    private fun layout(list: RecyclerView) {
        // Runs pending main-thread work before measuring, so anything posted during binding has
        // been applied.
        shadowOf(Looper.getMainLooper()).idle()
        // Width is EXACTLY 1080 and height is AT_MOST 4000, so the list sizes itself to its
        // content. Laying it out at that measured height attaches every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Consumes and returns the next recorded started intent, so consecutive calls see different
     * intents.
     */
    private fun opened() = shadowOf(activity.application).nextStartedActivity

    @Test
    fun headIconCardLoadsItsIcon() {
        val icon = java.io.File(activity.cacheDir, "icon.png")
        icon.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val list = show(CommonHeadIconBean::class.java, CommonHeadIconViewBinder(), CommonHeadIconBean("file://${icon.path}"))
        val image = list.getChildAt(0).findViewById<android.widget.ImageView>(R.id.iv_head_icon)
        com.didi.sdk.testing.LocalServer.awaitMain { image.drawable != null }
        assertNotNull(image.drawable)
    }

    @Test
    fun hotMapCardListsItsItemsAndOpensTheHotMap() {
        val called = mutableListOf<Pair<MapServiceProvider.NavInfo?, Int>>()
        val nav = MapServiceProvider.NavInfo()
        val items = listOf(RecommendItem("Airport", nav, 2), RecommendItem("Station", null, 3), RecommendItem("Mall", null, 4))
        val list = show(RecommendData::class.java, CommonHotMapRecommendViewBinder(activity) { n, s -> called += n to s },
            RecommendData("file:///missing.png", "Busy nearby", items))
        val card = list.getChildAt(0)
        assertEquals("Busy nearby", card.text(R.id.tv_title))
        // Binding is expected to mark only the last item: three items give isLast values of false,
        // false and true.
        assertEquals(listOf(false, false, true), items.map { it.isLast })

        val inner = card.findViewById<RecyclerView>(R.id.rv_recommend)
        // The nested list needs its own measure and layout pass before its rows exist.
        layout(inner)
        assertEquals(3, inner.childCount)
        // The divider on the last row, the one marked isLast, is hidden.
        assertEquals(View.GONE, inner.getChildAt(2).findViewById<View>(R.id.divider).visibility)
        inner.getChildAt(0).performClick()
        assertSame(nav, called.single().first)
        // A row click passes that row's NavInfo instance and its number, here nav and 2 for the
        // first row.
        assertEquals(2, called.single().second)

        card.performClick()
        // Clicking the whole card opens HotMapApi.HOT_MAP_URL and tracks the hot-map click event.
        assertEquals(HotMapApi.HOT_MAP_URL, opened().dataString)
        assertEquals("hh_state_detect_hotmap_ck", OmegaSDK.trackedEvents().last().name)

        val holder = list.getChildViewHolder(card)
        (list.adapter as MultiTypeAdapter).items = listOf(RecommendData(null, "Other", emptyList()))
        list.adapter!!.bindViewHolder(holder, 0)
        // Rebinding the same holder with different data is expected to leave the card showing the
        // first title.
        assertEquals("Busy nearby", card.text(R.id.tv_title))
    }

    @Test
    fun forbiddenCardShowsHighlightedContentAndItsStrokedButtonOpensTheUrl() {
        val list = show(StrongInfo::class.java, DriverAccountStatusForbiddenViewBinder(activity),
            StrongInfo(5, "Account banned", "Until {Friday}", StrongInfo.Button("Appeal", "https://appeal.example")),
            StrongInfo(5, "Account banned", "Forever", StrongInfo.Button("", null)))
        val card = list.getChildAt(0)
        assertEquals("Until Friday", card.text(R.id.content))
        // Binding a card tracks an exposure event with block 1 and the card's type. Both cards
        // here have type 5.
        assertEquals(mapOf("block" to 1, "type" to 5), OmegaSDK.trackedEvents().last().values)
        card.findViewById<View>(R.id.button).performClick()
        assertEquals("https://appeal.example", opened().dataString)
        // The button click tracks the button's own text.
        assertEquals("Appeal", OmegaSDK.trackedEvents().last().values["button"])
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.button).visibility)
    }

    @Test
    fun unregisteredCardOpensItsUrlFromTheSolidButton() {
        val list = show(StrongInfo::class.java, DriverAccountStatusUnregisterViewBinder(activity),
            StrongInfo(6, "Account closed", "Sign up again", StrongInfo.Button("Sign up", "https://signup.example")))
        val button = list.getChildAt(0).findViewById<TextView>(R.id.button)
        assertEquals(View.VISIBLE, button.visibility)
        // The unregistered card's button is visible and uses white text.
        assertEquals(activity.getColor(R.color.white), button.currentTextColor)
        button.performClick()
        assertEquals("https://signup.example", opened().dataString)
        assertEquals("Sign up", OmegaSDK.trackedEvents().last().values["button"])
    }

    @Test
    fun noNetworkCardOpensTheNetworkDialog() {
        val list = show(StateDetectNoNet::class.java, NetWorkBlockViewBinder(), StateDetectNoNet("No network", "Check your connection"))
        val card = list.getChildAt(0)
        assertEquals("Check your connection", card.text(R.id.content))
        card.findViewById<View>(R.id.button).performClick()
        // The tracked button value is a fixed label, not text from the card's data.
        assertEquals("网络设置", OmegaSDK.trackedEvents().last().values["button"])
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button's effect runs on the main looper, so the test idles before reading
        // the wireless-settings intent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
    }
}
