/*
 * Sends find_pwd to the "common" endpoint with a mobile number and a password, expecting a String
 * reply through the callback.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class ForgetModel2 implements IForgetModel2
{

    @Override
    public void nextForgetVerfiCode(HttpCallBack httpCallBack, String mobile,String secondPsd)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","find_pwd");
        httpPostAsyn.addParamters("mobile",mobile);
        // secondPsd is sent under the key "password" exactly as given; nothing checks or alters it
        // here.
        httpPostAsyn.addParamters("password",secondPsd);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }
}
