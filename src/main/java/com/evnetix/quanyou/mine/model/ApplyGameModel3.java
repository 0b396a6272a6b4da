/*
 * Sends two requests behind IApplyGameModel4. The first is an application form taken from
 * ApplyConditionBean, posted through HttpOOSAsyn, which is built with an Android Context. The
 * second asks the "common" endpoint for a captcha for a mobile number. Both methods only build a
 * request, attach the callback and pass it to OkHttpUtil.HttpAsyn.
 */
package com.evnetix.quanyou.mine.model;

import android.content.Context;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpOOSAsyn;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;

public class ApplyGameModel3 implements IApplyGameModel4
{


    @Override
    public void upGameConditionInfo(ApplyConditionBean applyConditionBean, HttpCallBack httpCallBack,Context context)
    {
        HttpOOSAsyn httpOOSAsyn=new HttpOOSAsyn("user",context);
        httpOOSAsyn.addParamters("action","baby_apply");
        // The action is set first; the whole bean then goes in through the addParamters overload
        // that takes an object.
        httpOOSAsyn.addParamters(applyConditionBean);
        httpOOSAsyn.addCallBack(httpCallBack);
        // No reply class is given here, while sendVerfiCode asks for a String.
        OkHttpUtil.HttpAsyn(httpOOSAsyn);
    }


    @Override
    public void sendVerfiCode(HttpCallBack httpCallBack, String account)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","captcha_get");
        httpPostAsyn.addParamters("mobile",account);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }


}
