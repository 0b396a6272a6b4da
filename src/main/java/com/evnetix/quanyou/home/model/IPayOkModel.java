/*
 * Contract to query an order's status by its number and to cancel it, via callbacks.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IPayOkModel extends IBaseModel {
    void getStatus(String orderNum, HttpCallBack callBack);

    void cancelOrder(String orderNum, HttpCallBack callBack);
}
