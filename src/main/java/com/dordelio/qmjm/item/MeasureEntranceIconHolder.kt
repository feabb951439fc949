/*
 * Shows one entrance as a title and an icon; binding a null entrance leaves both views as they
 * were.
 */
package com.dordelio.qmjm.item

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import base.adapter.recycler.holder.BaseViewHolder
import base.image.ImageLoader

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class MeasureEntranceIconHolder(view: View?) : BaseViewHolder<Measure.Entrance>(view) {
    private val bodyAvatar by lazy {
        view?.findViewById<SimpleDraweeView>(R.id.bodyAvatar)
    }
    private val bodyTitle by lazy {
        view?.findViewById<TextView>(R.id.bodyTitle)
    }

    override fun onBindView(ctx: Context?, src: Measure.Entrance?) {
        if (src != null) {
            bodyTitle?.text = src.title
            ImageLoader.load(src.image,bodyAvatar)
            // The drawee's controller is then replaced by a Fresco one for the same image, which
            // plays animations automatically.
            bodyAvatar?.let { v ->
                v.controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(src.image)).setAutoPlayAnimations(true).build()
            }
        }
    }
}
