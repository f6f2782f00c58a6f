// Plain stand-in for the Alipay SDK's PayTask (payment can't happen here): every payment answers "not paid";
// only a test's own call (setNextResult) can make one answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the answer of the next payV2 call (e.g. resultStatus "9000"); used once. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> preset = nextResult;
        nextResult = null;
        if (preset != null) return new HashMap<>(preset);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付不可用");
        result.put("result", "");
        return result;
    }
}
