/*
 * Contract for the order screen's model: load one item by id, submit an order bean, and fetch the
 * server time, each reporting through a callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.home.bean.DownOrderBean;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IDownOrderModel extends IBaseModel {
    void loadData(String bid, HttpCallBack callBack);
    void sumbitBtn(DownOrderBean bean, HttpCallBack httpCallBack);

    void getCurrentTime(HttpCallBack callBack);
}
