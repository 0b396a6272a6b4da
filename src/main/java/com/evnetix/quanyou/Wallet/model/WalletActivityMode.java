/*
 * Loads the wallet screen's balance summary by sending action user_purse_info to the "user"
 * endpoint; the reply is parsed as UserBalanceBean and passed to the callback.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.Wallet.bean.UserBalanceBean;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class WalletActivityMode implements IWalletActivityModel {



    /**
     *  请求钱包界面
     * @param httpCallBack
     */
    @Override
    public void getMoney(HttpCallBack httpCallBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action","user_purse_info");
        httpPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpPostAsyn, UserBalanceBean.class);
    }
}
