// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. The Alipay service and its app cannot
// run here, so every payment answers unpaid: resultStatus "6002" (not the "9000" of a paid order)
// with a memo saying the service is unavailable.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; answers at once here. Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "支付宝支付服务不可用");
        return result;
    }
}
