/*
 * Contract to run a search described by a SearchBabyRequest and deliver the results to the given
 * callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.home.bean.SearchBabyRequest;
import com.evnetix.quanyou.https.HttpCallBack;

public interface ISearchBabyModel extends IBaseModel {
    void loadData(SearchBabyRequest request,HttpCallBack callBack);
}
