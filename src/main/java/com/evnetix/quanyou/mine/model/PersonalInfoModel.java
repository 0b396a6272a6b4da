/*
 * Requests user_base_info from the "user" endpoint for the logged-in user, whose id comes from
 * ConstantUtil.getLoginInfo(). The reply is typed as PersonInfoBean.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.PersonInfoBean;
import com.evnetix.quanyou.utils.ConstantUtil;

public class PersonalInfoModel implements  IPersonalModel
{
    @Override
    public void RequestMyInfo(HttpCallBack back)
    {
        HttpPostAsyn postAsyn=new HttpPostAsyn("user");
        postAsyn.addParamters("action","user_base_info");
        // If getLoginInfo() returns null, this line throws a NullPointerException, so it needs a
        // stored login first. The id is appended to "" to send it as a string.
        postAsyn.addParamters("userId",ConstantUtil.getLoginInfo().getUserId()+"");
        postAsyn.addCallBack(back);
        OkHttpUtil.HttpAsyn(postAsyn,PersonInfoBean.class);
    }
}
