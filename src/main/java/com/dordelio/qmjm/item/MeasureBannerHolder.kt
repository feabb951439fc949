package com.dordelio.qmjm.item

import android.content.Context
import android.net.Uri
import android.view.View

import b.a.n.a_2

import com.facebook.drawee.view.SimpleDraweeView
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class MeasureBannerHolder(view: View?) : a_2.a_3<Measure.Banner>(view) {
    private val bodyAvatar by lazy {
        view?.findViewById<SimpleDraweeView>(R.id.bodyAvatar)
    }

    override fun onBindView(ctx: Context?, src: Measure.Banner?) {
        if (src != null) {
            bodyAvatar?.let { v ->
                v.controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(src.image)as Uri).setAutoPlayAnimations(true).build()
            }
        }
    }
}
