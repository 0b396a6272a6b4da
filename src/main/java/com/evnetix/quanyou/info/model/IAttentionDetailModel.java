/*
 * Model contract for a user's attention detail: loading data and sending follow or unfollow
 * requests for a target user through a callback.
 */
package com.evnetix.quanyou.info.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IAttentionDetailModel extends IBaseModel {

    void loadData(String useId);

    void addAttention(String useId, String attenUserId, HttpCallBack httpCallBack);

    void cancleAttention(String useId, String attenUserId, HttpCallBack httpCallBack);
}
