/*
 * Captcha steps on the "common" endpoint. sendVerfiCode requests a code for a mobile number with a
 * numeric type. The other two methods send the mobile number and the entered code for validation.
 * All three expect a String reply, delivered through the given callback.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class ForgetModel implements IForgetModel
{


    @Override
    public void sendVerfiCode(HttpCallBack httpCallBack, String account, int type)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","captcha_get");
        httpPostAsyn.addParamters("mobile",account);
        // The type is appended to "" so it travels as a string, e.g. 2 becomes "2".
        httpPostAsyn.addParamters("type",type+"");
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }

    @Override
    public void nextForgetVerfiCode(HttpCallBack httpCallBack, String account, String verfyCode)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","captcha_validate");
        httpPostAsyn.addParamters("mobile",account);
        httpPostAsyn.addParamters("captcha",verfyCode);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }

    @Override
    public void nextRegist(HttpCallBack httpCallBack, String account, String verfyCode)
    {
        // This builds the same captcha_validate request as nextForgetVerfiCode, and the two differ
        // only in name. A change made to one does not reach the other.
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","captcha_validate");
        httpPostAsyn.addParamters("mobile",account);
        httpPostAsyn.addParamters("captcha",verfyCode);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }
}
