/*
 * Tests the measure tab against the local server. Before each test the server starts, click counts
 * are cleared, and the app is launched and waited on until two tabs show. openedUrl checks that a
 * tap was reported once for its sign and opened MeasureMasterActivity, and returns the url it was
 * given.
 */
package com.dordelio.qmjm

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dordelio.qmjm.activity.MeasureMasterActivity
import com.dordelio.qmjm.adapter.Banner
import com.dordelio.qmjm.item.MeasureEntranceIconItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MeasureServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeasureTabTest {
    private lateinit var server: HttpServer
    private lateinit var activity: Activity
    /**
     * Each read looks the view up anew, so it tracks the current layout and throws if the view is
     * missing.
     */
    private val banner get() = activity.findViewById<Banner>(R.id.masterMeasureBannerContainer)!!
    private val tabs get() = activity.findViewById<RecyclerView>(R.id.masterMeasureTabContainer)!!
    private val pages get() = activity.findViewById<RecyclerView>(R.id.masterMeasureEntranceContainer)!!
    private val firstGrid get() = pages.getChildAt(0).findViewById<RecyclerView>(R.id.bodyContainer)!!

    @Before
    fun open() {
        server = MeasureServer.start(MeasureServer.settingPort())
        // clicks is static, so counts from earlier tests would leak into this one without
        // clearing.
        MeasureServer.clicks.clear()
        activity = launchMeasureTab()
        idleUntil { tabs.childCount == 2 }
    }

    @After
    fun close() = server.stop(0)

    private fun tabShowsSelected(index: Int, selected: Boolean) {
        val tab = tabs.getChildAt(index)
        assertEquals(if (selected) View.VISIBLE else View.GONE, tab.findViewById<View>(R.id.bodySelect)!!.visibility)
        // A selected tab shows its bodySelect marker and an unselected one has it gone; the title
        // colour also differs between the two states.
        assertEquals(if (selected) 0xFFE53935.toInt() else 0xFF888888.toInt(), tab.findViewById<TextView>(R.id.bodyTitle)!!.currentTextColor)
    }

    private fun openedUrl(sign: String): String? {
        // Waits because the click report is sent from an IO thread.
        assertTrue(idleUntil { MeasureServer.clicks[sign] == 1 })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MeasureMasterActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("url")
    }

    @Test
    fun measureTabFillsFromServer() {
        assertEquals(2, banner.mDatas!!.size)
        val dots = activity.findViewById<RecyclerView>(R.id.masterMeasureBannerIndicatorContainer)!!
        // One dot per banner entry, with only the first using the select drawable.
        assertEquals(listOf(R.drawable.atom_banner_indicator_select, R.drawable.atom_banner_indicator),
            (0 until dots.childCount).map { shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId })
        assertEquals(listOf("命理", "姻缘"), (0 until 2).map { tabs.getChildAt(it).findViewById<TextView>(R.id.bodyTitle)!!.text })
        tabShowsSelected(0, true)
        tabShowsSelected(1, false)
        assertEquals(3, (firstGrid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("八字", "紫微", "运势"), (0 until firstGrid.childCount).map { firstGrid.getChildAt(it).findViewById<TextView>(R.id.bodyTitle)!!.text })
    }

    @Test
    fun bannerScrollsOnByItselfAndLoops() {
        val shown = banner.mRecyclerView.layoutManager as LinearLayoutManager
        // Starts on entry 0, moves one page after 4 s and another 3 s later; reaching position 2
        // with only two entries shows the banner keeps going past its data.
        assertEquals(0, shown.findFirstCompletelyVisibleItemPosition())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, shown.findFirstCompletelyVisibleItemPosition())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, shown.findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun bannerTapReportsItAndOpensItsUrl() {
        // A drag from x=160 to 160 at y=75 has no movement, so it acts as a tap on the banner.
        drag(banner.mRecyclerView, 160f, 160f, 75f)
        assertEquals("http://localhost:8765/page/bazi", openedUrl("banner_bazi"))
    }

    @Test
    fun entranceTapReportsItAndOpensItsUrl() {
        firstGrid.getChildAt(1).performClick()
        assertEquals("http://localhost:8765/page/e_ziwei", openedUrl("entrance_ziwei"))
    }

    @Test
    fun tabTapScrollsToItsPage() {
        tabs.getChildAt(1).performClick()
        // One second of idling lets the smooth scroll finish before the page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, (pages.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun pagerSwipeSelectsTheShownTabOnly() {
        // Drags 280 px left in four 70 px moves (300 to 20) to swipe the pager on to page 1.
        drag(pages, 300f, 20f, 100f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tabShowsSelected(0, false)
        tabShowsSelected(1, true)
    }

    @Test
    fun entrancePageShowsItsOwnEntrancesOnce() {
        (pages.adapter as FastAdapter<*>).notifyAdapterDataSetChanged()
        // After all pages are rebound, the first grid must still hold its 3 entrances rather than
        // a doubled list.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, firstGrid.adapter!!.itemCount)
        (pages.adapter as FastAdapter<*>).bindViewHolder(pages.getChildViewHolder(pages.getChildAt(0)), 1)
        // Binding page 1 into the first page's holder must leave only page 1's two entrances, not
        // append them to the first three.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("合婚", "桃花"), (firstGrid.adapter as FastItemAdapter<MeasureEntranceIconItem>).adapterItems.map { it.src!!.title })
    }

    @Test
    fun reshownTabIsFilledOnce() {
        val fragments = activity.fragmentManager
        val tab = fragments.findFragmentById(android.R.id.content)
        // Detaching and reattaching rebuilds the fragment's view. The 1.5 s idle lets any refill
        // run, and counts of 2 show the data was added once, not doubled.
        fragments.beginTransaction().detach(tab).commitNow()
        fragments.beginTransaction().attach(tab).commitNow()
        idleUntil(1500)
        val dots = activity.findViewById<RecyclerView>(R.id.masterMeasureBannerIndicatorContainer)!!
        assertEquals(listOf(2, 2, 2), listOf(dots.childCount, tabs.childCount, pages.adapter!!.itemCount))
    }

    @Test
    fun failedLoadLeavesTheTabEmpty() {
        server.stop(0)
        val offline = launchMeasureTab()
        // With no condition, idleUntil idles the full second, giving the failed request time to
        // come back.
        idleUntil(1000)
        assertEquals(0, offline.findViewById<RecyclerView>(R.id.masterMeasureTabContainer)!!.childCount)
    }
}
