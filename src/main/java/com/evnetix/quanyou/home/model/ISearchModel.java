/*
 * Contract to search users with a SearchUserInfoRequest and deliver the results to the given
 * callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.home.bean.SearchUserInfoRequest;
import com.evnetix.quanyou.https.HttpCallBack;

public interface ISearchModel extends IBaseModel {
    void loadData(HttpCallBack callBack,SearchUserInfoRequest infoRequest);
}
