package com.dordelio.qmjm.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

import trace.log.Logger;

class MeasureWebViewClient extends WebViewClient{
    final MeasureMasterActivity  activity;


    MeasureWebViewClient(MeasureMasterActivity activity){
        this.activity=activity;

    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Load errors are only logged, and the page is left as it is.
        Logger.debug("onReceivedError::%s, WebResourceError::%s",  request,  error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
       Logger.debug("shouldOverrideUrlLoading::%s",url);
        // True is returned even on failure, so the WebView never tries the weixin scheme itself;
        // when no app handles it, the page goes back and a toast is shown.
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(url));
                activity.startActivity(it);
            } catch (Throwable e) {
                e.printStackTrace();
                view.goBack();
                activity.showToast("您的手机不支持微信");
            }
            return true;
        }


        PayTask task = new PayTask(activity);
        // When the link is intercepted, the result arrives later through a PayResultCallback bound
        // to this view.
        boolean intercepted = task.payInterceptorWithUrl(url, true, new PayResultCallback(this,view));
        if (intercepted) {
            return true;
        }

        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
       return super.shouldOverrideUrlLoading(view, request);


    }
}
