/*
 * Model contract for fetching the cash-out account, with results delivered through an
 * HttpCallBack.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IAccountManageModel extends IBaseModel {

    void getAccount(HttpCallBack httpCallBack);
}
