/*
 * Loads the captured payment result address into the callback's WebView; the emitted value s is
 * not used.
 */
package com.dordelio.qmjm.activity;

import rx.functions.Action1;

class UrlLoadAction implements Action1<String> {
    final PayResultCallback callback;
    final String url;

    UrlLoadAction(PayResultCallback callback, String url){
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void call(String s) {
        callback.webView.loadUrl(url);
    }
}
