/*
 * Builds a measure screen from one Measure result: a looping image banner with an indicator row, a
 * tab strip and a paged entrance list. onActivityCreated requests the data and
 * postOnMeasureInitSuccess fills the adapters, while onViewCreated wires the views. Tabs and
 * entrances share the page list, so a tab tap scrolls to its entrance and a settled scroll selects
 * its tab.
 */
package com.dordelio.qmjm.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import atom.pub.fragment.AtomPubBaseFragment

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.dordelio.atom.network.presenter.MeasurePresenter
import com.dordelio.atom.network.presenter.listener.MeasureListener
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R
import com.dordelio.qmjm.adapter.Banner
import com.dordelio.qmjm.item.MeasureBannerIndicatorItem
import com.dordelio.qmjm.item.MeasureEntranceItem
import com.dordelio.qmjm.item.MeasureTabItem
import com.dordelio.qmjm.listener.RecyclerItemClickListener
import com.dordelio.qmjm.navigation.Navigator

import nucleus.factory.RequiresPresenter

@RequiresPresenter(MeasurePresenter::class)
class ClientMasterMeasureFragment : AtomPubBaseFragment<MeasurePresenter<ClientMasterMeasureFragment>>(), MeasureListener {

    /**
     * Each getter looks the view up again on every access and yields null before the view exists
     * or after it is destroyed.
     */
    private val measureBannerContainer: Banner?
        get() = view?.findViewById<Banner>(R.id.masterMeasureBannerContainer)

    private val measureBannerIndicatorContainer: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.masterMeasureBannerIndicatorContainer)

    private val measureTabContainer: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.masterMeasureTabContainer)

    private val measureEntranceContainer: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.masterMeasureEntranceContainer)

    /**
     * The adapters are fields, so they outlive the view and are reattached in onViewCreated.
     */
    private val bannerIndicatorAdapter = FastItemAdapter<MeasureBannerIndicatorItem>()
    private val tabAdapter = FastItemAdapter<MeasureTabItem>()
    private val entranceAdapter = FastItemAdapter<MeasureEntranceItem>()

    private lateinit var mMeasure: Measure

    override fun postOnMeasureInitSuccess(data: Measure?) {
        data?.let { _ ->
            mMeasure = data

            measureBannerContainer?.setSource(data.banner.asList())
            measureBannerContainer?.startScroll()
            // One indicator item per banner; only index 0 is constructed with true.
            data.banner.mapIndexed { index, _ -> MeasureBannerIndicatorItem(index == 0) }.let { bannerIndicatorAdapter.set(it) }

            data.page.map { MeasureTabItem(it) }.let { tabAdapter.set(it) }
            // The first tab starts selected, matching the entrance list's initial page.
            tabAdapter.select(0)

            data.page.map {
                MeasureEntranceItem(it).apply {
                    click = { entrance ->
                        presenter.postMeasureClick(entrance?.sign, entrance?.url)
                    }
                }
            }.let { entranceAdapter.set(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The result of this request comes back through postOnMeasureInitSuccess, the
        // MeasureListener callback.
        this.presenter.postMeasureInit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the root's XML layout parameters are not applied.
        return inflater.inflate(R.layout.atom_master_measure, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        measureBannerContainer?.mRecyclerView?.addOnItemTouchListener(RecyclerItemClickListener(context, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // Tap positions grow without bound like the banner's own, so the modulo maps them
                // back; with three banners, position 5 opens item 2.
                mMeasure.banner?.let { banner ->
                    banner[i % banner.size]?.let { item ->
                        presenter.postMeasureClick(item.sign, item.url)
                        Navigator.openUrl(this@ClientMasterMeasureFragment, item.url, null)
                    }
                }
            }
        }))

        measureBannerIndicatorContainer?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = bannerIndicatorAdapter
        }

        measureTabContainer?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A tab tap scrolls the entrance list to the same index; returning true marks the
            // click consumed.
            tabAdapter.withOnClickListener { _, _, _, i: Int ->
                measureEntranceContainer?.smoothScrollToPosition(i)
                true
            }
            it.adapter = tabAdapter
        }

        measureEntranceContainer?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = entranceAdapter

            // Snapping one page at a time keeps the resting offset a whole number of screen
            // widths, which ScrollListener relies on.
            PagerSnapHelper().attachToRecyclerView(it)

            it.addOnScrollListener(ScrollListener(it, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the tab selection in step with the entrance page once scrolling settles.
     */
    class ScrollListener constructor(private val recyclerView: RecyclerView, private val fragment: ClientMasterMeasureFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            // Only the resting position counts: a 2160-pixel offset on a 1080-pixel-wide screen
            // selects tab 2.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Each entrance page spans the screen width, so the offset gives the page index
                val page = recyclerView.computeHorizontalScrollOffset() / fragment.resources.displayMetrics.widthPixels
                if (page >= 0) {
                    // Clearing first leaves exactly one tab selected.
                    fragment.tabAdapter.deselect()
                    fragment.tabAdapter.select(page)
                }
            }
        }
    }
}
