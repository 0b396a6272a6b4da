/*
 * Two read requests on the "user" endpoint with no parameters beyond the action. skill_get replies
 * with a BabySkillBeanList, and applystatu_get replies with a String. Both add the action, attach
 * the callback and call OkHttpUtil.HttpAsyn.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.BabySkillBeanList;

public class QuanyouBabyModel implements  IQuanyouBabyModel
{

    @Override
    public void loadBabySkill(HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action","skill_get");
        httpPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpPostAsyn, BabySkillBeanList.class);
    }

    @Override
    public void loadApplyStatus(HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action","applystatu_get");
        httpPostAsyn.addCallBack(httpCallBack);
        // The application status arrives as a plain String, and the callback has to interpret it.
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }
}
