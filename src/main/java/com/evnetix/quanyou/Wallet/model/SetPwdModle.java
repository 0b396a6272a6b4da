/*
 * Sends a new payment password under action find_cash_pwd to the "user" endpoint. Unlike the other
 * models, it calls HttpAsyn without a result class, so the callback gets whatever that overload
 * delivers.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class SetPwdModle implements ISetPwdModel {

    /**
     * 修改支付密码
     * @param httpCallBack
     * @param pwd
     */
    @Override
    public void setPwd(HttpCallBack httpCallBack, String pwd) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","find_cash_pwd");
        httpPostAsyn.addParamters("password",pwd);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }
}
