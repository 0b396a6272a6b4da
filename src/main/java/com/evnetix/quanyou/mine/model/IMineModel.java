/*
 * Model contract for one request for basic user information, answered through HttpCallBack.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IMineModel extends  IBaseModel
{
    void RequestPersonInfo(HttpCallBack httpCallBack);
}
