/*
 * Opens a url in MeasureMasterActivity under the url extra. Given extras are added afterwards, so
 * one named url overrides it. The fragment form uses the fragment's activity.
 */
package com.dordelio.qmjm.navigation

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle

import com.dordelio.qmjm.activity.MeasureMasterActivity

object Navigator {
    fun openUrl(fragment: Fragment, url: String?, extras: Bundle?) = openUrl(fragment.activity, url, extras)

    fun openUrl(activity: Activity, url: String?, extras: Bundle?) {
        val intent = Intent(activity, MeasureMasterActivity::class.java).putExtra("url", url)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }
}
