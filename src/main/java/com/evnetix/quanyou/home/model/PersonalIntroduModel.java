/*
 * Loads a user's base info by sending action "user_base_info" with the given userId. The reply is
 * parsed into PersonalIntroduBean for the callback, which is attached before the request is sent.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.PersonalIntroduBean;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class PersonalIntroduModel implements IPersonalIntroduModel {
    @Override
    public void loadData(String userId, HttpCallBack httpCallBack) {
        HttpPostAsyn httPostAsyn = new HttpPostAsyn("user");
        httPostAsyn.addParamters("action", "user_base_info");
        httPostAsyn.addParamters("userId", userId);
        httPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httPostAsyn, PersonalIntroduBean.class);
    }
}
