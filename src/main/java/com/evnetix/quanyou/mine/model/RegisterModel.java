/*
 * Builds an asynchronous POST to the "common" endpoint that carries the registration fields under
 * the action "register", and hands it to OkHttpUtil, which reports the outcome through the given
 * callback.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

/**
 * 注册的model类
 */


public class RegisterModel implements IRegisterModel {

    @Override
    public void register(HttpCallBack callBack, String mobile, String registerPsd, String nickName, int sexflag, String code) {
        HttpPostAsyn asyn=new HttpPostAsyn("common");
        asyn.addCallBack(callBack);
        asyn.addParamters("action","register");
        asyn.addParamters("mobile",mobile);
        asyn.addParamters("password",registerPsd);
        asyn.addParamters("nickName",nickName);
        // sexflag is sent as its decimal text, so 1 becomes "1".
        asyn.addParamters("sex",sexflag+"");
        asyn.addParamters("code",code);
        // String.class goes along with the request as its second argument.
        OkHttpUtil.HttpAsyn(asyn, String.class);
    }
}
