/*
 * Model contract for the find-password call, which sends a mobile number and a password.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IForgetModel2  extends IBaseModel
{
    void nextForgetVerfiCode(HttpCallBack httpCallBack, String mobile, String secondPsd);
}
