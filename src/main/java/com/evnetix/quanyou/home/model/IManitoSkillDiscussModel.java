/*
 * Contract for two callback-based requests, each described by its own request bean: one fetches
 * skill evaluations and the other fetches reward images.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.home.bean.ManitoDiscussRequest;
import com.evnetix.quanyou.home.bean.ManitoRewardRequest;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IManitoSkillDiscussModel extends IBaseModel {
    void RquestManitoSkill(HttpCallBack httpCallBack,ManitoDiscussRequest discussRequest);
    void RequestRewardImage(HttpCallBack httpCallBackm,ManitoRewardRequest rewardRequest);
}
