/*
 * Model contract for requesting a captcha with a type and for validating a mobile number and code
 * under two method names. ForgetModel implements it and BindMobilePresenter uses it.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IForgetModel extends IBaseModel
{

    void sendVerfiCode(HttpCallBack httpCallBack, String account,int type);
    void nextForgetVerfiCode(HttpCallBack httpCallBack, String account, String verfyCode);
    void nextRegist(HttpCallBack httpCallBack, String account, String verfyCode);
}
