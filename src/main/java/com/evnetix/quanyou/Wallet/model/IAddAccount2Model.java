/*
 * Model contract for binding an account: first request a verification code for a mobile number,
 * then bind with that code.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IAddAccount2Model extends IBaseModel {
    void sendVerfiCode(HttpCallBack httpCallBack,String Moblie,int type);

    void nextAccountManage(HttpCallBack httpCallBack,String Moblie,String name,String VerfiCode);
}
