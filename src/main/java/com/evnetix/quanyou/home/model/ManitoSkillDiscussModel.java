/*
 * Sends two asynchronous requests whose parameters come from caller-supplied request beans. Skill
 * evaluations are parsed into ManitoDiscussBeanList, and reward images are parsed into
 * GalleyBeanList. Each method writes its action name onto the bean before the bean's fields are
 * added as parameters.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.GalleyBeanList;
import com.evnetix.quanyou.home.bean.ManitoDiscussBeanList;
import com.evnetix.quanyou.home.bean.ManitoDiscussRequest;
import com.evnetix.quanyou.home.bean.ManitoRewardRequest;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class ManitoSkillDiscussModel implements IManitoSkillDiscussModel {

    @Override
    public void RquestManitoSkill(HttpCallBack httpCallBack, ManitoDiscussRequest discussRequest) {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        // Must come before addParamters so the action is sent; the caller's bean keeps this action
        // afterwards.
        discussRequest.setAction("baby_skill_evaluate");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters(discussRequest);
        OkHttpUtil.HttpAsyn(httpPostAsyn,ManitoDiscussBeanList.class);
    }

    @Override
    public void RequestRewardImage(HttpCallBack httpCallBackm, ManitoRewardRequest rewardRequest) {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        // Set before addParamters for the same reason, so the bean's fields carry this action.
        rewardRequest.setAction("areward_get");
        httpPostAsyn.addCallBack(httpCallBackm);
        httpPostAsyn.addParamters(rewardRequest);
        OkHttpUtil.HttpAsyn(httpPostAsyn,GalleyBeanList.class);
    }
}
