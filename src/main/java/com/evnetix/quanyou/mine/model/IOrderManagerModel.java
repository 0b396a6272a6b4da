/*
 * Model contract for order management: paged loading by an int status, plus receive, cancel and
 * finish calls for a single order id.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IOrderManagerModel extends  IBaseModel
{
    void loadData(int index, int page, HttpCallBack callBack);

    void orderingGetOrder(String orderId, HttpCallBack callBack);

    void orderCanncel(String orderId, String status, HttpCallBack callBack);

    void orderedFinish(String orderId, HttpCallBack callBack);
}
