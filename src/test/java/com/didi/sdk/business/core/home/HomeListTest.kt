/*
 * Tests HHHomeListAdapter without a RecyclerView. holderFor puts a single item into the adapter,
 * creates a holder for that item's view type and binds it. The item type numbers used here are 0
 * for the header, 12 for the platform rules and 7 for the reward list head. A partial bind with a
 * payload map updates only the keys it names. FLAG_DEBUGGABLE on the application's ApplicationInfo
 * decides whether a type and data mismatch throws or is reported as a tracked tech_error_report
 * event.
 */
package com.didi.sdk.business.core.home

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemData
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(app)
    /**
     * Shared by every holderFor call. Each call replaces items, so an earlier holder keeps the
     * data it was bound with.
     */
    private val adapter = HHHomeListAdapter()

    private fun holderFor(item: ItemData): HHHomeListAdapter.AbsViewHolder {
        adapter.items = listOf(item)
        // createViewHolder and bindViewHolder are the public RecyclerView.Adapter wrappers around
        // onCreateViewHolder and onBindViewHolder, so no attached list is needed.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder
    }

    private fun debugBuild(debug: Boolean) {
        val info = app.applicationInfo
        // Sets or clears only the debuggable bit and leaves every other flag as it was.
        info.flags = if (debug) info.flags or ApplicationInfo.FLAG_DEBUGGABLE else info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
    }

    @Test
    fun cardsAreBuiltByTypeAndShowTheirData() {
        val header = holderFor(ItemData(0, HomePageInfo.HeaderInfo("Online", "3 orders today")))
        val headerView = header.itemView as HomeHeaderContainerView
        assertEquals("3 orders today", headerView.subTitleView.text.toString())
        // A payload list holding a map keyed by HomeHeaderContainerView.TITLE is expected to
        // change only the title. The subtitle from the full bind must stay.
        adapter.onBindViewHolder(header, 0, mutableListOf<Any>(mutableMapOf<String, Any?>(HomeHeaderContainerView.TITLE to "Offline")))
        assertEquals("Offline", headerView.titleView.text.toString())
        assertEquals("3 orders today", headerView.subTitleView.text.toString())

        val rules = holderFor(ItemData(12, HomePageInfo.ServInfo("Rules", "Be on time")))
        assertEquals("Be on time", (rules.itemView as HomePlatformRulesView).contentView.text.toString())

        val reward = holderFor(ItemData(7, HomeRewardInfo.Data.Head("Rewards", "All", "https://reward.example/list")))
        val all = reward.itemView.findViewById<TextView>(R.id.tv_all)
        assertEquals("All", all.text.toString())
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
        // arrow. It is present when the head has a url and null when the url is null.
        assertNotNull(all.compoundDrawables[2])
        all.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The click opens a VIEW intent with fr=1 appended to the head's url as a query parameter.
        assertEquals("https://reward.example/list?fr=1", intent.dataString)
        assertEquals("hh_home_reward_all_ck", OmegaSDK.trackedEvents().last().name)
    }

    @Test
    fun mismatchedTypeThrowsInDebugAndIsReportedInRelease() {
        debugBuild(true)
        val header = holderFor(ItemData(0, HomePageInfo.HeaderInfo("a", "b")))
        // In a debug build, binding data of the wrong class, here a String for a header, must
        // throw IllegalStateException.
        assertThrows { header.bind(ItemData(0, "not a header"), 0) }
        val reward = holderFor(ItemData(7, HomeRewardInfo.Data.Head("Rewards", "All", null)))
        assertNull(reward.itemView.findViewById<TextView>(R.id.tv_all).compoundDrawables[2])
        // In a debug build, binding item type 3 to a holder made for type 7 also throws.
        assertThrows { reward.bind(ItemData(3, null), 0) }

        debugBuild(false)
        // The same mismatch in a release build must not throw. It is reported instead, with a
        // message naming the received type 3 and the expected type 7.
        reward.bind(ItemData(3, null), 0)
        val report = OmegaSDK.trackedEvents().last()
        assertEquals("tech_error_report", report.name)
        assertEquals("The type(3) mismatch, expect type is 7", report.values["message"])
    }

    private fun assertThrows(block: () -> Unit) {
        // Compares exact classes, so a subclass of IllegalStateException fails, and so does no
        // exception at all, because the null class does not match.
        val thrown = runCatching(block).exceptionOrNull()
        assertEquals(IllegalStateException::class.java, thrown?.javaClass)
    }
}
