/*
 * Turns single taps on RecyclerView rows into onItemClick calls with the tapped child and its
 * adapter position. The gesture detector sees each intercepted event and reports true only on
 * tap-up, so a drag doesn't fire.
 */
package com.dordelio.qmjm.listener

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class RecyclerItemClickListener(context: Context?, private val listener: OnItemClickListener) : RecyclerView.SimpleOnItemTouchListener() {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val child = view.findChildViewUnder(e.x, e.y)
        if (child != null && detector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child))
        }
        // Never claims the touch, so scrolling and child clicks keep working.
        return false
    }
}
