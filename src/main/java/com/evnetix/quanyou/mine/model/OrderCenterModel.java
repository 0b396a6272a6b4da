/*
 * Order requests on the "user" endpoint: a paged list filtered by status and read as
 * OrderBeanList, a cancellation carrying both a status and a payStatu value, and an order
 * confirmation. The list, cancel and confirm calls each build an HttpPostAsyn, attach the
 * callback, add their parameters and pass it to OkHttpUtil.HttpAsyn. Only the list call names a
 * reply class.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.OrderBeanList;

public class OrderCenterModel implements  IOrderCenterModel
{
    @Override
    public void loadData(String index, int page, int pageSize, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","common_order");
        // index is sent as given under the key status. page and pageSize are turned into strings,
        // e.g. page 2 and pageSize 10 become "2" and "10".
        httpPostAsyn.addParamters("status",index);
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("page",String.valueOf(page));
        httpPostAsyn.addParamters("pageSize",String.valueOf(pageSize));
        OkHttpUtil.HttpAsyn(httpPostAsyn, OrderBeanList.class);
    }

    @Override
    public void topayPay(String id, HttpCallBack httpCallBack)
    {

    }

    @Override
    public void topayCanncel(String id, String status, String payStatu, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","common_cancel");
        httpPostAsyn.addParamters("id",id);
        httpPostAsyn.addParamters("status",status);
        httpPostAsyn.addParamters("payStatu",payStatu);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

    @Override
    public void payingOrderFinish(String id, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        // This is the same confirm_order request that OrderMangerModel.orderedFinish sends.
        httpPostAsyn.addParamters("action","confirm_order");
        httpPostAsyn.addParamters("id",id);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

}
