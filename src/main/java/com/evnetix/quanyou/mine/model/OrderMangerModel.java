/*
 * Order-management requests on the "user" endpoint: a paged list by int status, typed as
 * OrderBeanList, and three single-order actions, receive_order, baby_cancel and confirm_order,
 * each keyed by the order id. Every request is an HttpPostAsyn with the callback attached before
 * its parameters, then passed to OkHttpUtil.HttpAsyn. Only loadData names a reply class.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.OrderBeanList;

public class OrderMangerModel implements  IOrderManagerModel
{
    @Override
    public void loadData(int index, int page, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","order_manage");
        // The int status is sent as its decimal string, e.g. 1 becomes "1".
        httpPostAsyn.addParamters("status",String.valueOf(index));
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("page",String.valueOf(page));
        // The page size is fixed at ten here, while OrderCenterModel lets the caller choose it.
        httpPostAsyn.addParamters("pageSize","10");
        OkHttpUtil.HttpAsyn(httpPostAsyn, OrderBeanList.class);
    }

    @Override
    public void orderingGetOrder(String orderId, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","receive_order");
        httpPostAsyn.addParamters("id",orderId);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

    @Override
    public void orderCanncel(String orderId, String status, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","baby_cancel");
        // The caller's status string goes with the cancel request unchecked.
        httpPostAsyn.addParamters("id",orderId);
        httpPostAsyn.addParamters("status",status);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

    @Override
    public void orderedFinish(String orderId, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        // This matches OrderCenterModel.payingOrderFinish except for the parameter name.
        httpPostAsyn.addParamters("action","confirm_order");
        httpPostAsyn.addParamters("id",orderId);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

}
