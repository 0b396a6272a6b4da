/*
 * Queries an order's status and cancels an order, both by sending the order number as the "id"
 * parameter in a request built with "user".
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.PayOkBean;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class PayOkModel implements IPayOkModel {
    @Override
    public void getStatus(String orderNum, HttpCallBack callBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        httpPostAsyn.addParamters("action", "order_statu");
        httpPostAsyn.addParamters("id",orderNum);
        // Status replies are parsed into PayOkBean for the callback.
        OkHttpUtil.HttpAsyn(httpPostAsyn, PayOkBean.class);
    }

    @Override
    public void cancelOrder(String orderNum, HttpCallBack callBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        httpPostAsyn.addParamters("action", "common_cancel");
        httpPostAsyn.addParamters("id", orderNum);
        // No response class is passed here, so the cancel request asks for no typed reply.
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }
}
