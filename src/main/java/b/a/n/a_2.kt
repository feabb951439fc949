package b.a.n

import android.support.v7.widget.RecyclerView
import android.view.View

import base.adapter.recycler.holder.BaseViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

abstract class a_2<Model, Item : a_2<Model, Item, VH>, VH : RecyclerView.ViewHolder>(val src: Model?) : AbstractItem<Item, VH>() {
    abstract class a_3<T>(view: View?) : BaseViewHolder<T>(view!!)
}
