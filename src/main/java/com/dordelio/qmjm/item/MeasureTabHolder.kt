/*
 * Shows one page title as a tab whose look follows selection; bind sets the text, and setSelect
 * applies the selected state separately.
 */
package com.dordelio.qmjm.item

import android.content.Context
import android.view.View
import android.widget.TextView

import base.adapter.recycler.holder.BaseViewHolder

import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class MeasureTabHolder(view: View?) : BaseViewHolder<Measure.Page>(view) {
    private val bodyTitle by lazy {
        view?.findViewById<TextView>(R.id.bodyTitle)
    }
    private val bodySelect by lazy {
        view?.findViewById<View>(R.id.bodySelect)
    }

    /**
     * A selected tab shows the marker view and takes the red large text style; any other tab hides
     * the marker with GONE, so it takes no space, and uses the grey style.
     */
    fun setSelect(select: Boolean) {
        bodySelect?.visibility = if (select) View.VISIBLE else View.GONE
        bodyTitle?.setTextAppearance(bodyTitle?.context, if (select) {
            R.style.AtomStyle_RedSuperBigText
        } else {
            R.style.AtomStyle_GreyBigText
        })
    }

    override fun onBindView(ctx: Context?, src: Measure.Page?) {
        if (src != null) {
            bodyTitle?.text = src.title
        }
    }
}
