/*
 * Model contract for orders: paged loading filtered by a status string, plus pay, cancel and
 * confirm calls keyed by order id. Each call answers through an HttpCallBack.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IOrderCenterModel extends  IBaseModel
{
    void loadData(String index, int page, int pageSize, HttpCallBack callBack);

    void topayPay(String id, HttpCallBack httpCallBack);

    void topayCanncel(String id, String status, String value, HttpCallBack httpCallBack);

    void payingOrderFinish(String id, HttpCallBack callBack);
}
