// Stand-in for Alipay's SDK, whose billing is not rebuilt here: every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Map.of("resultStatus", "4000", "memo", "no payment was made");
    }
}
