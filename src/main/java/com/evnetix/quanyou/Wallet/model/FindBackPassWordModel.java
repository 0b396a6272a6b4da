package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

/**
 * Implements IFindBackPassWordModel with two posts under "common", both parsed as String.
 */
public class FindBackPassWordModel implements IFindBackPassWordModel {


    /**
     * 获取验证码
     *
     * @param httpCallBack
     * @param moblie
     * @param type
     */
    @Override
    public void getcaptcha(HttpCallBack httpCallBack, String moblie, int type) {
        // Same captcha_get request as AddAccount2Model.sendVerfiCode. type goes as a string, e.g.
        // 1 becomes "1".
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("common");
        httpPostAsyn.addParamters("action", "captcha_get");
        httpPostAsyn.addParamters("mobile", moblie);
        httpPostAsyn.addParamters("type", type + "");
        httpPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }


    /**
     * 验证
     *
     * @param httpCallBack
     * @param moblie
     * @param Captcha
     */
    @Override
    public void verification(HttpCallBack httpCallBack, String moblie, String Captcha) {
        // Checks the code against the mobile number with captcha_validate. No password is sent in
        // this step.
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("common");
        httpPostAsyn.addParamters("action", "captcha_validate");
        httpPostAsyn.addParamters("mobile", moblie);
        httpPostAsyn.addParamters("captcha", Captcha);
        httpPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpPostAsyn, String.class);
    }
}
