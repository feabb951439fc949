/*
 * Wraps a page as a tab item with its own view type and layout, binding through MeasureTabHolder.
 */
package com.dordelio.qmjm.item

import android.view.View

import base.adapter.recycler.item.BaseItem

import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.ClientQmjmApplication
import com.dordelio.qmjm.R

class MeasureTabItem(page: Measure.Page?) : BaseItem<Measure.Page, MeasureTabItem, MeasureTabHolder>(page) {
    override fun getType(): Int = R.id.atom_pub_resFasterAdapterType_MeasureTabItem
    override fun getLayoutRes(): Int = R.layout.atom_measure_tab_item
    override fun getViewHolder(v: View): MeasureTabHolder = MeasureTabHolder(v)
    override fun bindView(holder: MeasureTabHolder?, payloads: MutableList<Any?>?) {
        super.bindView(holder, payloads)
        holder?.apply {
            onBindView(ClientQmjmApplication.getContext(), src)
            // Selection is applied on every bind, after the title, so a recycled holder drops the
            // highlight of the tab it showed before.
            setSelect(isSelected)
        }
    }
}
