/*
 * Receives the Alipay payment result for a page and, on the main thread, either loads the address
 * it carries or steps the WebView back when that address is empty.
 */
package com.dordelio.qmjm.activity;

import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class PayResultCallback implements H5PayCallback {
    final WebView webView;

    PayResultCallback(MeasureWebViewClient client, WebView webView) {
       this.webView=webView;
    }

    @Override
    public void onPayResult(H5PayResultModel h5PayResultModel) {
        // The address from a() is captured once and passed to both the filter and the load action.
        final String url = h5PayResultModel.a();
        Observable.just(url).observeOn(AndroidSchedulers.mainThread())
                .filter(new UrlEmptyFilter(this, url))
                .subscribe(new UrlLoadAction(this, url), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // errors are ignored
            }
        });
    }
}
