// Stand-in for Alipay's payment SDK, a billing service that can't be had here: it answers every pay link unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    /** The url a paid answer returns to; empty is unpaid, and only a test sets another. */
    public static String paidReturnUrl = "";

    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        String host = Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        H5PayResultModel model = new H5PayResultModel(paidReturnUrl);
        new Thread(() -> callback.onPayResult(model)).start();
        return true;
    }
}
