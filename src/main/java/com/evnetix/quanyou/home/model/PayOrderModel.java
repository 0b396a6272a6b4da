/*
 * Asks the server to create an Alipay order. The four string arguments go out unchanged as the
 * body, subject, outtradeno and totalAmount parameters alongside the "create_alipay_order" action,
 * and no response class is passed with the request.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class PayOrderModel implements IPayOrderModel {

    @Override
    public void createZhiFuBaoInfo(String body, String subject, String outtradeno, String totalAmount, HttpCallBack httpCallBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action", "create_alipay_order");
        httpPostAsyn.addParamters("body", body);
        httpPostAsyn.addParamters("subject", subject);
        httpPostAsyn.addParamters("outtradeno", outtradeno);
        httpPostAsyn.addParamters("totalAmount", totalAmount);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }
}
