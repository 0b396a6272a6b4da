/*
 * Loads one user's detailed info by sending action "user_detailed_info" with the given userId. The
 * reply is parsed into UserInfoBean and delivered to the callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.UserInfoBean;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class SearchUserInfoModel implements ISearchUserInfoModel {
    @Override
    public void LoadSearchUserInfo(HttpCallBack callBack, String userId) {
        HttpPostAsyn httPostAsyn = new HttpPostAsyn("user");
        httPostAsyn.addParamters("action", "user_detailed_info");
        httPostAsyn.addParamters("userId", userId);
        httPostAsyn.addCallBack(callBack);
        OkHttpUtil.HttpAsyn(httPostAsyn, UserInfoBean.class);
    }
}
