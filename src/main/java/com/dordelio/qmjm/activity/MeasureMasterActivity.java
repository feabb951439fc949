/*
 * Shows a web page in a toolbar screen, with the address taken from the launching intent's "url"
 * extra. onCreate closes the screen when that extra is empty; otherwise it sets up the status bar,
 * title and WebView settings, attaches the chrome and page clients, then loads the address when a
 * timer fires. The chrome client drives the progress bar and answers location prompts, while
 * MeasureWebViewClient handles navigation. The WebView is paused and resumed along with the
 * activity.
 */
package com.dordelio.qmjm.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import atom.pub.inject.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.dordelio.atom.network.IoSchedulerProvider;
import com.dordelio.qmjm.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class MeasureMasterActivity extends BaseToolbarActivity  {
    /**
     * Set once in onCreate, and also used as the reference address when answering location
     * prompts.
     */
    protected String url;
    @InjectView(R.id.touchWebView)
    protected WebView webView;

    @InjectView(R.id.webProgressBar)
    protected ProgressBar progressBar;

    protected void initWebView() {
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Uri page = Uri.parse(MeasureMasterActivity.this.url), from = Uri.parse(origin);
                // Location is granted only when scheme, host and port all match the loaded page;
                // getPort returns -1 when no port is written, so an origin naming port 8080
                // checked against a page with no port compares -1 with 8080 and is refused.
                boolean samePage = TextUtils.equals(page.getScheme(), from.getScheme()) && TextUtils.equals(page.getHost(), from.getHost()) && page.getPort() == from.getPort();
                callback.invoke(origin, samePage, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it again, so each new load
                // brings it back.
                if (newProgress == 100) {
                    MeasureMasterActivity.this.progressBar.setVisibility(View.GONE);
                } else {
                    MeasureMasterActivity.this.progressBar.setVisibility(View.VISIBLE);
                    MeasureMasterActivity.this.progressBar.setProgress(newProgress);
                }
            }
        });

        // The client keeps this activity so it can start other apps and show toasts.
        this.webView.setWebViewClient(new MeasureWebViewClient(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = this.getStringExtra("url", null);
        // The return skips all view setup, so an empty or absent address never reaches loadUrl.
        if (TextUtils.isEmpty(this.url)) {
            finish();
            return;
        }

        setContentView(R.layout.atom_measure_master);
        ImmersionBar immersionBar = getImmersionBar();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        this.setToolbarTitle(getString(R.string.atom_pub_resStringMasterTabCeSuanTitle));

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Every load fetches from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setInitialScale(39);
        webSettings.setUseWideViewPort(true);
        // setMixedContentMode exists only from Lollipop, so older releases keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        this.initWebView();
        // load the page after a one second delay
        Observable.timer(1L, TimeUnit.SECONDS).compose(IoSchedulerProvider.applySchedulers()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {

                MeasureMasterActivity.this.webView.loadUrl(MeasureMasterActivity.this.url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null-guarded so lifecycle calls never touch an unset view.
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public void tOnToolbarNavigationClick(View view) {
        super.tOnToolbarNavigationClick(view);
    }
}
