package com.alipay.sdk.app;

import java.util.Map;

/** Tests only: makes the Alipay stand-in answer paid ("9000"), or unpaid again. */
public class AlipayAnswers {
    public static void paid() {
        Map<String, String> answer = PayTask.userCancelled();
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        PayTask.answer = answer;
    }

    public static void unpaid() {
        PayTask.answer = PayTask.userCancelled();
    }
}
