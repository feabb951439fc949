/*
 * Wraps one banner as a list item: it names the banner layout, builds a MeasureBannerHolder for
 * each inflated view and, after the base bind, passes its banner to that holder with the
 * application context.
 */
package com.dordelio.qmjm.item

import android.view.View

import base.adapter.recycler.item.BaseItem

import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.ClientQmjmApplication
import com.dordelio.qmjm.R

class MeasureBannerItem(banner: Measure.Banner?) : BaseItem<Measure.Banner, MeasureBannerItem, MeasureBannerHolder>(banner) {
    override fun getType(): Int = R.id.atom_pub_resFasterAdapterType_MeasureBannerItem
    override fun getLayoutRes(): Int = R.layout.atom_measure_banner
    override fun getViewHolder(v: View): MeasureBannerHolder = MeasureBannerHolder(v)
    override fun bindView(holder: MeasureBannerHolder?, payloads: MutableList<Any?>?) {
        super.bindView(holder, payloads)
        holder?.onBindView(ClientQmjmApplication.getContext(), src)
    }
}
