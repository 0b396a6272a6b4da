/*
 * Contract to request Alipay order info from the server, given four string fields and a callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IPayOrderModel extends IBaseModel {
    void createZhiFuBaoInfo(String outtradeno, String productName, String explain, String cost, HttpCallBack httpCallBack);
}
