// Stand-in for Alipay SDK (com.alipay.sdk.app) PayTask: a billing stand-in that pays nothing. Every
// order is answered as cancelled by the user (resultStatus "6001"). Only code placed among the tests
// in this package may change the answer (field answer).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The answer of payV2: keys "resultStatus", "result", "memo".
     */
    static Map<String, String> answer = userCancelled();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once with a copy of answer; orderInfo and showLoading are not used.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return new HashMap<>(answer);
    }

    static Map<String, String> userCancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
