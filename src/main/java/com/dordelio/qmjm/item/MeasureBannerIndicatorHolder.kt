/*
 * Draws one dot of a banner indicator, choosing the selected or the plain drawable from a Boolean
 * flag.
 */
package com.dordelio.qmjm.item

import android.content.Context
import android.view.View
import android.widget.ImageView

import base.adapter.recycler.holder.BaseViewHolder

import com.dordelio.qmjm.R

class MeasureBannerIndicatorHolder(view: View?) : BaseViewHolder<Any>(view) {
    private val bodyImage by lazy {
        view?.findViewById<ImageView>(R.id.bodyImage)
    }

    override fun onBindView(ctx: Context?, src: Any?) {
        // The generic bind casts src to Boolean, so src must be a non-null Boolean or the cast
        // throws.
        onBindView(ctx, src as Boolean)
    }

    fun onBindView(ctx: Context?, src: Boolean) {
        bodyImage?.setImageResource(
            if (src) {
                R.drawable.atom_banner_indicator_select
            } else {
                R.drawable.atom_banner_indicator
            }
        )
    }
}
