/*
 * Sends the order screen's asynchronous requests: load one item by id, fetch the server time, and
 * submit an order. Each method builds an HttpPostAsyn with "user", attaches the caller's callback,
 * adds an "action" parameter and passes it to OkHttpUtil.HttpAsyn.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.DownOrderBean;
import com.evnetix.quanyou.home.bean.GodDownOrderBean;
import com.evnetix.quanyou.home.bean.zhifubaoOrderBean;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class DownOrderModel implements IDownOrderModel {


    @Override
    public void loadData(String bid, HttpCallBack httpCallBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        // bid goes out under the name "id", and the reply is parsed into GodDownOrderBean.
        httpPostAsyn.addParamters("id", bid);
        httpPostAsyn.addParamters("action", "single_page");
        OkHttpUtil.HttpAsyn(httpPostAsyn, GodDownOrderBean.class);
    }

    @Override
    public void getCurrentTime(HttpCallBack callBack) {
        HttpPostAsyn httPostAsyn = new HttpPostAsyn("user");
        httPostAsyn.addCallBack(callBack);
        httPostAsyn.addParamters("action", "systime_get");
        // No response class is passed for the time request.
        OkHttpUtil.HttpAsyn(httPostAsyn);
    }

    @Override
    public void sumbitBtn(DownOrderBean bean, HttpCallBack httpCallBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        // Set before addParamters(bean) so the action is among the fields sent; the caller's bean
        // keeps this action afterwards.
        bean.setAction("apply_order");
        httpPostAsyn.addParamters(bean);
        // The reply is parsed into zhifubaoOrderBean.
        OkHttpUtil.HttpAsyn(httpPostAsyn, zhifubaoOrderBean.class);
    }
}
