/*
 * Model contract for logging in with an account and password; the outcome arrives through
 * HttpCallBack.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface ILoginModel extends  IBaseModel
{
    void login(HttpCallBack httpCallBack, String account, String psd);
}
