/*
 * Model contract with one call, Tixian, that sends a money string and a password and reports back
 * through an HttpCallBack.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface ITiXianModel extends IBaseModel {
   void Tixian(HttpCallBack httpCallBack,String moeny,String pwd);


}
