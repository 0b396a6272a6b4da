/*
 * Model contract for one request for the logged-in user's own information.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IPersonalModel extends  IBaseModel
{
    void RequestMyInfo(HttpCallBack callBack);
}
