// Stand-in for the banner module com.example.bannerlibrary, which no registry serves.
package com.example.bannerlibrary

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class DefineBaseIndicatorBanner<E, VH : RecyclerView.ViewHolder, T>(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle) {
    @JvmField val mContext: Context = context
    @JvmField var mDatas: List<E>? = null
    @JvmField val mRecyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val next = object : Runnable {
        override fun run() {
            mRecyclerView.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
            postDelayed(this, 3000)
        }
    }

    init {
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = object : RecyclerView.Adapter<VH>() {
            override fun getItemCount(): Int = if (mDatas.isNullOrEmpty()) 0 else Int.MAX_VALUE
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent)
            override fun onBindViewHolder(holder: VH, position: Int) = onBindHolder(holder, position)
        }
        PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        addView(mRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setSource(list: List<E>) {
        mDatas = list
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun startScroll() {
        removeCallbacks(next)
        postDelayed(next, 3000)
    }

    abstract fun onCreateHolder(parent: ViewGroup): VH

    abstract fun onBindHolder(holder: VH?, position: Int)
}
