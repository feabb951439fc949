/*
 * Filters the payment result: an empty address sends the WebView back one page when it can and
 * stops the chain.
 */
package com.dordelio.qmjm.activity;

import android.text.TextUtils;

import rx.functions.Func1;

class UrlEmptyFilter implements Func1<String, Boolean> {
    final PayResultCallback callback;
    final String url;

    UrlEmptyFilter(PayResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public Boolean call(String s) {
        // Checks the captured url, not the emitted s.
        if(TextUtils.isEmpty(url)){
            if(this.callback.webView.canGoBack()) {
                this.callback.webView.goBack();
            }
            return false;
        }
        return true;
    }
}
