package com.dordelio.qmjm.item

import android.view.View

import b.a.n.a_2

import com.dordelio.qmjm.ClientQmjmApplication
import com.dordelio.qmjm.R

class MeasureBannerIndicatorItem(sel: Boolean) : a_2<Boolean, MeasureBannerIndicatorItem, MeasureBannerIndicatorHolder>(sel) {
    override fun getType(): Int = R.id.atom_pub_resFasterAdapterType_MeasureBannerItem
    override fun getLayoutRes(): Int = R.layout.atom_measure_banner_indicator
    override fun getViewHolder(v: View): MeasureBannerIndicatorHolder = MeasureBannerIndicatorHolder(v)
    override fun bindView(holder: MeasureBannerIndicatorHolder?, payloads: MutableList<Any?>?) {
        super.bindView(holder, payloads)
        holder?.onBindView(ClientQmjmApplication.a(), src)
    }
}
