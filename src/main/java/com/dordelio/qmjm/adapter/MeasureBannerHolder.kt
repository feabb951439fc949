/*
 * Shows one banner's image: the drawee view is looked up once, and binding installs a Fresco
 * controller built from the item's image URL.
 */
package com.dordelio.qmjm.adapter

import android.content.Context
import android.net.Uri
import android.view.View

import base.adapter.recycler.holder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class MeasureBannerHolder(itemView: View) : BaseViewHolder<Measure.Banner>(itemView) {
    private val bodyAvatar: SimpleDraweeView? by lazy { itemView.findViewById<SimpleDraweeView>(R.id.bodyAvatar) }

    override fun onBindView(context: Context?, banner: Measure.Banner?) {
        // A null item or missing view leaves the previous image in place; animated images start
        // playing as soon as they load.
        banner?.takeIf { null != bodyAvatar }?.let {
            val controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(it.image)).setAutoPlayAnimations(true).build()
            bodyAvatar?.controller = controller
        }
    }
}
