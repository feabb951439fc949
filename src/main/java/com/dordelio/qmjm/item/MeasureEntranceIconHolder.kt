package com.dordelio.qmjm.item

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import b.a.n.a_2

import com.facebook.drawee.view.SimpleDraweeView
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class MeasureEntranceIconHolder(view: View?) : a_2.a_3<Measure.Entrance>(view) {
    private val bodyAvatar by lazy {
        view?.findViewById<SimpleDraweeView>(R.id.bodyAvatar)
    }
    private val bodyTitle by lazy {
        view?.findViewById<TextView>(R.id.bodyTitle)
    }

    override fun onBindView(ctx: Context?, src: Measure.Entrance?) {
        if (src != null) {
            bodyTitle?.text = src.title
            b.a.l.a_2.b(src.image,bodyAvatar)
            bodyAvatar?.let { v ->
                v.controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(src.image)as Uri).setAutoPlayAnimations(true).build()
            }
        }
    }
}
