/*
 * Shows a page's entrances as a three-column grid nested inside one row. The holder owns a single
 * FastItemAdapter for its whole life and attaches it to the grid at construction. Each bind
 * rebuilds that adapter's items from the page only when they differ. Tapping an icon that has a
 * URL first calls the click callback, then opens the URL when the view's context is an Activity.
 */
package com.dordelio.qmjm.item

import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.view.View

import base.adapter.recycler.holder.BaseViewHolder

import com.NestRecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R
import com.dordelio.qmjm.navigation.Navigator

class MeasureEntranceHolder(itemView: View?, private val click : ((Measure.Entrance?) -> Unit)?) : BaseViewHolder<Measure.Page>(itemView) {
    private val bodyContainer by lazy {
        itemView?.findViewById<NestRecyclerView>(R.id.bodyContainer)
    }

    /**
     * Made once per holder and kept across binds, so its items carry over from the previous page
     * until onBindView replaces them.
     */
    private val adapter = FastItemAdapter<MeasureEntranceIconItem>()

    init {
        adapter.withOnClickListener(object : FastAdapter.OnClickListener<MeasureEntranceIconItem> {
            override fun onClick(v: View?, adapter: IAdapter<MeasureEntranceIconItem>?, item: MeasureEntranceIconItem?, position: Int): Boolean {
                item?.src?.url?.let {
                    click?.invoke(item.src)
                    if (itemView?.context is Activity) {
                        Navigator.openUrl(itemView.getContext() as Activity, it, null)
                    }
                }
                // Returning true marks the click as handled; an icon without a URL does nothing,
                // and the callback is not called either.
                return true
            }

        })
        bodyContainer?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@MeasureEntranceHolder.adapter
        }
    }

    override fun onBindView(ctx: Context?, src: Measure.Page?) {
        src?.entrance?.let {
            // Only fill the grid when its entrances differ from what is shown
            if (adapter.adapterItems.map { item -> item.src } == it.asList()) {
                return
            }
            adapter.clear()
            it.map {
                MeasureEntranceIconItem(it)
            }.map {
                adapter.add(it)
            }
        }
    }
}
