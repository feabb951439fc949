/*
 * Test helpers that launch the app's launcher activity, idle the main looper until a condition
 * holds or time runs out, and fake a horizontal drag.
 */
package com.dordelio.qmjm

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun launchMeasureTab(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/**
 * Sleeping 20 ms between idles lets other threads post their results; with the default condition
 * it idles for the full millis and returns false.
 */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return done()
}

fun drag(view: View, fromX: Float, toX: Float, y: Float) {
    val start = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0))
    // Moves go in quarter steps 20 ms apart, so a drag from 300 to 20 passes x 230, 160, 90 and
    // 20, and the up follows at 100 ms.
    for (step in 1..4) {
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, y, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, toX, y, 0))
}
