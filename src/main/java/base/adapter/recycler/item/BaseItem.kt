/*
 * FastAdapter item base that keeps the model it was built from as src.
 */
package base.adapter.recycler.item

import android.support.v7.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

abstract class BaseItem<Model, Item : BaseItem<Model, Item, VH>, VH : RecyclerView.ViewHolder>(val src: Model?) : AbstractItem<Item, VH>()
