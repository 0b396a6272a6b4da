/*
 * Contract to load a single user's detailed info by id through a callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface ISearchUserInfoModel extends IBaseModel {
    void LoadSearchUserInfo(HttpCallBack callBack,String userId);
}
