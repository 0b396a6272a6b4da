/*
 * Model contract for submitting an AssessBean; AssessModel needs the Context because it builds its
 * request with HttpOOSAsyn.
 */
package com.evnetix.quanyou.mine.model;

import android.content.Context;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.AssessBean;

public interface IAssessModel extends  IBaseModel
{
    void clickAssess(AssessBean assessBean, HttpCallBack httpCallBack,Context context);
}
