/*
 * Checks the web screen opened with a url extra: delayed loading, toolbar, progress, geolocation
 * prompts, closing, and how its WebView client routes WeChat, Alipay and other links. loaded()
 * waits for the page and marks the WebView as able to go back so goBack calls can be counted.
 * follow hands a url to the installed client as if the page navigated.
 */
package com.dordelio.qmjm

import android.content.Intent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toolbar
import com.alipay.sdk.app.PayTask
import com.dordelio.qmjm.activity.MeasureMasterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeasureWebTest {
    private val page = "http://localhost:8765/page/bazi"

    private fun open(url: String?) = Robolectric.buildActivity(MeasureMasterActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MeasureMasterActivity::class.java).putExtra("url", url)).setup().get()

    private fun loaded(): WebView {
        val web = open(page).findViewById<WebView>(R.id.touchWebView)!!
        idleUntil { shadowOf(web).lastLoadedUrl == page }
        shadowOf(web).setCanGoBack(true)
        return web
    }

    private fun WebView.follow(url: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, url)

    @Test
    fun webScreenLoadsTheUrlAfterOneSecond() {
        val activity = open(page)
        val web = activity.findViewById<WebView>(R.id.touchWebView)!!
        // Nothing is loaded at setup; the url arrives only after the delay, so idleUntil has to
        // run the main looper.
        assertNull(shadowOf(web).lastLoadedUrl)
        assertTrue(idleUntil { shadowOf(web).lastLoadedUrl == page })
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("测算", toolbar.title)
        assertEquals(activity.getColor(R.color.colorPrimary), activity.window.statusBarColor)

        val chrome = shadowOf(web).webChromeClient
        val progress = activity.findViewById<ProgressBar>(R.id.webProgressBar)!!
        chrome.onProgressChanged(web, 40)
        // Below 100 the bar is visible and shows the progress; at 100 it hides.
        assertEquals(View.VISIBLE to 40, progress.visibility to progress.progress)
        chrome.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)
        val allowed = mutableMapOf<String, Boolean>()
        for (origin in listOf("http://localhost:8765/", "http://elsewhere.test/")) {
            chrome.onGeolocationPermissionsShowPrompt(origin, GeolocationPermissions.Callback { o, allow, _ -> allowed[o] = allow })
        }
        // Only the localhost:8765 origin is granted location; the other origin is refused.
        assertEquals(mapOf("http://localhost:8765/" to true, "http://elsewhere.test/" to false), allowed)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        // The toolbar's only ImageButton is its navigation button, and tapping it finishes the
        // screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyUrlClosesTheWebScreen() {
        assertTrue(open("").isFinishing)
    }

    @Test
    fun weChatPayLinkGoesToWeChatOrBackWithToast() {
        val web = loaded()
        val pay = "weixin://wap/pay?prepayid=1"
        // By default Robolectric lets any started activity through, so the weixin link is handed
        // to an ACTION_VIEW intent; true means the WebView does not load it.
        assertTrue(web.follow(pay))
        val weChat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to pay, weChat.action to weChat.dataString)

        // With checkActivities on, nothing resolves the link, so the screen goes back a page and
        // shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(web.follow(pay))
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals("您的手机不支持微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alipayLinkGoesBackUnpaidAndLoadsTheReturnUrlPaid() {
        val web = loaded()
        val pay = "https://mclient.alipay.com/h5Continue.htm?h5_route_token=1"
        assertTrue(web.follow(pay))
        // PayTask answers on another thread, unpaid by default, so the test waits for the
        // resulting goBack.
        assertTrue(idleUntil { shadowOf(web).goBackInvocations == 1 })

        // Setting a return url makes the pay answer paid; finally restores the default so other
        // tests are unaffected.
        PayTask.paidReturnUrl = "http://localhost:8765/page/paid"
        try {
            assertTrue(web.follow(pay))
            assertTrue(idleUntil { shadowOf(web).lastLoadedUrl == PayTask.paidReturnUrl })
        } finally {
            PayTask.paidReturnUrl = ""
        }
    }

    @Test
    fun otherLinksLoadInTheWebView() {
        val web = loaded()
        // false lets the WebView load the link itself, which shows up as the last loaded url.
        assertFalse(web.follow("http://localhost:8765/page/name"))
        assertEquals("http://localhost:8765/page/name", shadowOf(web).lastLoadedUrl)
    }
}
