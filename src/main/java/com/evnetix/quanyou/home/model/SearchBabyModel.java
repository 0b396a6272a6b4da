/*
 * Runs a search by writing action "baby_search_comp" onto the caller's SearchBabyRequest and
 * adding its fields as parameters; the reply is parsed into SearchBabyBeanList.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.SearchBabyBeanList;
import com.evnetix.quanyou.home.bean.SearchBabyRequest;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class SearchBabyModel implements ISearchBabyModel {

    @Override
    public void loadData(SearchBabyRequest request,HttpCallBack callBack) {
        HttpPostAsyn httPostAsyn = new HttpPostAsyn("user");
        // Must precede addParamters so the action is among the fields sent.
        request.setAction("baby_search_comp");
        httPostAsyn.addParamters(request);
        httPostAsyn.addCallBack(callBack);
        OkHttpUtil.HttpAsyn(httPostAsyn, SearchBabyBeanList.class);
    }
}
