/*
 * Requests basic user information with action user_base_info on the "user" endpoint and hands a
 * PersonBean-typed reply to the callback.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.PersonBean;

public class MineModel implements IMineModel {
    @Override
    public void RequestPersonInfo(HttpCallBack httpCallBack) {
        HttpPostAsyn postAsyn=new HttpPostAsyn("user");
        postAsyn.addCallBack(httpCallBack);
        // No user id is added, while PersonalInfoModel sends the same action with the logged-in
        // userId.
        postAsyn.addParamters("action","user_base_info");
        OkHttpUtil.HttpAsyn(postAsyn, PersonBean.class);
    }
}
