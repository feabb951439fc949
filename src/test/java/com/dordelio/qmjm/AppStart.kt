/*
 * Starts the server on the port found in app resources, waits for the tab list to fill, and prints
 * the visible texts. The finally block stops the server even when a step fails.
 */
package com.dordelio.qmjm

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MeasureServer

// The start: `mvn test -Dtest=AppStart` runs the app from its launcher against the stand-in server and prints the screen.
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = MeasureServer.start(MeasureServer.settingPort())
        try {
            val activity = launchMeasureTab()
            // The result is ignored, so after ten seconds it prints whatever is on screen.
            idleUntil { activity.findViewById<RecyclerView>(R.id.masterMeasureTabContainer)!!.childCount > 0 }
            println("Screen of ${activity.javaClass.simpleName}:")
            print(activity.findViewById(android.R.id.content)!!)
        } finally {
            server.stop(0)
        }
    }

    /**
     * Depth-first walk printing the text of each shown TextView in layout order.
     */
    private fun print(view: View) {
        if (view is TextView && view.isShown) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
