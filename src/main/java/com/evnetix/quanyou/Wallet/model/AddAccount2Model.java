/*
 * Backs the account-binding step. sendVerfiCode asks the "common" endpoint for a verification code
 * for a mobile number, and nextAccountManage sends that mobile, a name and the received code to
 * the "user" endpoint to bind a cash account, so the code request comes first.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class AddAccount2Model implements IAddAccount2Model {


    /**
     * 点击请求验证码
     * @param httpCallBack
     * @param Moblie
     * @param type
     */
    @Override
    public void sendVerfiCode(HttpCallBack httpCallBack, String Moblie, int type) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("common");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action", "captcha_get");
        // The int type is sent as its decimal string, so 2 becomes "2".
        httpPostAsyn.addParamters("type",""+type);
        httpPostAsyn.addParamters("mobile",Moblie);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);

    }

    @Override
    public void nextAccountManage(HttpCallBack httpCallBack, String Moblie, String name, String VerfiCode) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","binding_cash_account");
        httpPostAsyn.addParamters("mobile",Moblie);
        httpPostAsyn.addParamters("name",name);
        httpPostAsyn.addParamters("captcha",VerfiCode);
        // Uses the HttpAsyn overload without a result class, whereas sendVerfiCode asks for
        // String.
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }
}
