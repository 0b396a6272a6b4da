/*
 * Model contract for setting the payment password, with the outcome reported through an
 * HttpCallBack.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface ISetPwdModel extends IBaseModel {
    void setPwd(HttpCallBack httpCallBack, String pwd);
}
