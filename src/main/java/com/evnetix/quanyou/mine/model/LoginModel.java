/*
 * Logs in by posting the mobile number and password with action login to the "common" endpoint.
 * The reply, typed as LoginBean, goes to the callback.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.LoginBean;

public class LoginModel implements  ILoginModel
{
    @Override
    public void login(HttpCallBack httpCallBack, String account, String psd)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","login");
        httpPostAsyn.addParamters("mobile",account);
        // The password goes out as received; this class does no hashing or trimming.
        httpPostAsyn.addParamters("password", psd);
        OkHttpUtil.HttpAsyn(httpPostAsyn, LoginBean.class);

    }
}
