/*
 * Model contract for submitting an ApplyConditionBean with a Context and for requesting a
 * verification code for an account; ApplyGameModel3 implements it.
 */
package com.evnetix.quanyou.mine.model;

import android.content.Context;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;

public interface IApplyGameModel4  extends IBaseModel
{
    void upGameConditionInfo(ApplyConditionBean applyConditionBean, HttpCallBack httpCallBack,Context context);


    void sendVerfiCode(HttpCallBack httpCallBack, String account);
}
