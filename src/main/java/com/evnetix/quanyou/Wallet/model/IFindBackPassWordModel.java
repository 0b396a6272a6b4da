package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

/**
 * Get a code for a mobile number, then verify that code.
 */
public interface IFindBackPassWordModel extends IBaseModel {
    void getcaptcha(HttpCallBack httpCallBack, String Moblie, int type);

    void verification(HttpCallBack httpCallBack, String Moblie, String Captcha);
}
