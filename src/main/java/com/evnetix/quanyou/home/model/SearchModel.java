/*
 * Searches users by writing action "user_search" onto the caller's SearchUserInfoRequest and
 * sending its fields as parameters; the reply is parsed into SearchUserInfoBeanList.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.SearchUserInfoBeanList;
import com.evnetix.quanyou.home.bean.SearchUserInfoRequest;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class SearchModel implements ISearchModel {

    @Override
    public void loadData(HttpCallBack callBack,SearchUserInfoRequest infoRequest) {
        HttpPostAsyn httPostAsyn = new HttpPostAsyn("user");
        // Set before addParamters so the action is included in the bean's fields.
        infoRequest.setAction("user_search");
        httPostAsyn.addCallBack(callBack);
        httPostAsyn.addParamters(infoRequest);
        OkHttpUtil.HttpAsyn(httPostAsyn, SearchUserInfoBeanList.class);
    }
}
