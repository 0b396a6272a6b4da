package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

/**
 * Posts action cashpwd_edit with the old and new password to "user" and reads
 * the reply as String.
 */
public class UpdataPassWordModel implements IUpdataPassWordModel {

    @Override
    public void ValidateOldPwd(HttpCallBack callBack, String oldPwd, String newPwd) {
        HttpPostAsyn asyn=new HttpPostAsyn("user");
        asyn.addCallBack(callBack);
        asyn.addParamters("action","cashpwd_edit");
        asyn.addParamters("oldPwd",oldPwd);
        asyn.addParamters("newPwd",newPwd);
        OkHttpUtil.HttpAsyn(asyn,String.class);
    }
}
