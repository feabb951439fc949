/*
 * Shows one banner image in a recycled row: binding a non-null banner gives the drawee view a new
 * Fresco controller for that image, with animations playing automatically.
 */
package com.dordelio.qmjm.item

import android.content.Context
import android.net.Uri
import android.view.View

import base.adapter.recycler.holder.BaseViewHolder

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class MeasureBannerHolder(view: View?) : BaseViewHolder<Measure.Banner>(view) {
    private val bodyAvatar by lazy {
        view?.findViewById<SimpleDraweeView>(R.id.bodyAvatar)
    }

    override fun onBindView(ctx: Context?, src: Measure.Banner?) {
        // A null banner is skipped, so a reused view keeps the image it last showed.
        if (src != null) {
            bodyAvatar?.let { v ->
                v.controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(src.image)).setAutoPlayAnimations(true).build()
            }
        }
    }
}
