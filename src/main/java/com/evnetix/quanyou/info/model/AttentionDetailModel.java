/*
 * Sends follow and unfollow requests. Each call posts to the "user" endpoint with the user id, the
 * target id and an action of attention_add or attention_delete, then OkHttpUtil sends it
 * asynchronously, parsing the reply as AttentionBean and passing it to the given callback.
 */
package com.evnetix.quanyou.info.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.info.bean.AttentionBean;

public class AttentionDetailModel implements IAttentionDetailModel {
    @Override
    public void loadData(String useId) {
    }

    @Override
    public void addAttention(String useId, String attenUserId, HttpCallBack httpCallBack) {
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "attention_add");
        asyn.addParamters("userId", useId);
        asyn.addParamters("attentionUserId", attenUserId);
        asyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(asyn, AttentionBean.class);
    }

    @Override
    public void cancleAttention(String useId, String attenUserId, HttpCallBack httpCallBack) {
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "attention_delete");
        asyn.addParamters("userId", useId);
        asyn.addParamters("attentionUserId", attenUserId);
        asyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(asyn, AttentionBean.class);
    }
}
