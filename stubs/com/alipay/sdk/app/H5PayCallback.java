// Stand-in for Alipay's payment SDK, a billing service that can't be had here.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel model);
}
