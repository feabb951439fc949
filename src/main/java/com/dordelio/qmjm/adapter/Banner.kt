/*
 * Feeds Measure.Banner items into a looping banner widget: each page's view is inflated from one
 * layout and wrapped in a MeasureBannerHolder, and binding maps the adapter position back onto the
 * data list.
 */
package com.dordelio.qmjm.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.bannerlibrary.DefineBaseIndicatorBanner
import com.dordelio.atom.network.model.Measure
import com.dordelio.qmjm.R

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    DefineBaseIndicatorBanner<Measure.Banner, MeasureBannerHolder, Banner>(context, attrs, defStyle) {

    override fun onCreateHolder(parent: ViewGroup): MeasureBannerHolder {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)

        val view: View = inflater.inflate(R.layout.atom_measure_banner, parent, false)
        return MeasureBannerHolder(view)
    }

    override fun onBindHolder(holder: MeasureBannerHolder?, position: Int) {
        // Positions wrap around the data so the banner can loop endlessly
        val index: Int = position % (mDatas?.size ?: 1)
        holder?.onBindView(context, mDatas?.get(index))
    }
}
