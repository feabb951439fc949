/*
 * Wraps a Boolean selection flag as a list item for the banner indicator, inflating the indicator
 * layout and passing each bind to MeasureBannerIndicatorHolder.
 */
package com.dordelio.qmjm.item

import android.view.View

import base.adapter.recycler.item.BaseItem

import com.dordelio.qmjm.ClientQmjmApplication
import com.dordelio.qmjm.R

class MeasureBannerIndicatorItem(sel: Boolean) : BaseItem<Boolean, MeasureBannerIndicatorItem, MeasureBannerIndicatorHolder>(sel) {
    override fun getType(): Int = R.id.atom_pub_resFasterAdapterType_MeasureBannerItem
    override fun getLayoutRes(): Int = R.layout.atom_measure_banner_indicator
    override fun getViewHolder(v: View): MeasureBannerIndicatorHolder = MeasureBannerIndicatorHolder(v)
    override fun bindView(holder: MeasureBannerIndicatorHolder?, payloads: MutableList<Any?>?) {
        super.bindView(holder, payloads)
        // After the base bind runs, the item's flag goes to the holder along with the application
        // context.
        holder?.onBindView(ClientQmjmApplication.getContext(), src)
    }
}
