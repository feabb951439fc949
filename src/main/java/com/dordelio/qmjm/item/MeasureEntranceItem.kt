/*
 * Wraps a page as the list row that holds its entrance grid, binding the page through
 * MeasureEntranceHolder.
 */
package com.dordelio.qmjm.item

import android.view.View

import base.adapter.recycler.item.BaseItem

import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.ClientQmjmApplication
import com.dordelio.qmjm.R

class MeasureEntranceItem(page: Measure.Page?) : BaseItem<Measure.Page, MeasureEntranceItem, MeasureEntranceHolder>(page) {
     /**
      * Read only when a holder is made, so it must be set before the row's view is created; later
      * changes do not reach holders that already exist.
      */
     var click : ((Measure.Entrance?) -> Unit)? = null

    override fun getType(): Int = R.id.atom_pub_resFasterAdapterType_MeasureEntranceItem
    override fun getLayoutRes(): Int = R.layout.atom_measure_entrance_item
    override fun getViewHolder(v: View): MeasureEntranceHolder = MeasureEntranceHolder(v,click)
    override fun bindView(holder: MeasureEntranceHolder?, payloads: MutableList<Any?>?) {
        super.bindView(holder, payloads)
        holder?.onBindView(ClientQmjmApplication.getContext(), src)
    }
}
