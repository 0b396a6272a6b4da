/*
 * Submits an AssessBean to the "user" endpoint through HttpOOSAsyn, which needs an Android
 * Context, and reports the outcome through the caller's callback.
 */
package com.evnetix.quanyou.mine.model;

import android.content.Context;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpOOSAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.AssessBean;

public class AssessModel implements  IAssessModel
{
    @Override
    public void clickAssess(AssessBean assessBean, HttpCallBack httpCallBack,Context context)
    {
        HttpOOSAsyn httpOOSAsyn=new HttpOOSAsyn("user",context);
        // No explicit action parameter is added; the bean is the only parameter set in this
        // method.
        httpOOSAsyn.addParamters(assessBean);
        httpOOSAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpOOSAsyn);
    }
}
