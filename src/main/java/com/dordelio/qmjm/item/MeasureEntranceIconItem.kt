/*
 * Wraps one entrance as an icon in the entrance grid: it supplies its own view type and layout,
 * makes a MeasureEntranceIconHolder for each inflated view and, after the base bind, hands the
 * entrance and the application context to that holder.
 */
package com.dordelio.qmjm.item

import android.view.View

import base.adapter.recycler.item.BaseItem

import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.ClientQmjmApplication
import com.dordelio.qmjm.R

class MeasureEntranceIconItem(entrance: Measure.Entrance?) : BaseItem<Measure.Entrance, MeasureEntranceIconItem, MeasureEntranceIconHolder>(entrance) {
    override fun getType(): Int = R.id.atom_pub_resFasterAdapterType_MeasureEntranceIconItem
    override fun getLayoutRes(): Int = R.layout.atom_measure_entrance_icon
    override fun getViewHolder(v: View): MeasureEntranceIconHolder = MeasureEntranceIconHolder(v)
    override fun bindView(holder: MeasureEntranceIconHolder?, payloads: MutableList<Any?>?) {
        super.bindView(holder, payloads)
        holder?.onBindView(ClientQmjmApplication.getContext(), src)
    }
}
