/*
 * Holder base that binds a nullable source into its view; a null itemView throws at construction.
 */
package base.adapter.recycler.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder<T>(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    abstract fun onBindView(ctx: Context?, src: T?)
}
