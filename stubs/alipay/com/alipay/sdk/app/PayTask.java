// Stand-in for the Alipay SDK (billing, so a plain stand-in that never pays): every payment
// answers resultStatus 4000 (payment failed), never 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用");
        return result;
    }
}
