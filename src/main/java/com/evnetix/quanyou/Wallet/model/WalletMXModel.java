/*
 * Requests balance detail records from the "user" endpoint under action balance_details and parses
 * the reply as WalletBalanceBeanList for the given callback.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.Wallet.bean.WalletBalanceBeanList;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceRequest;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class WalletMXModel implements IwalletMXModel {

    @Override
    public void getWalletMX(WalletBalanceRequest param, HttpCallBack httpCallBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action", "balance_details");
        // The request object's fields go in as extra parameters alongside the action, in addition
        // to the fixed action value.
        httpPostAsyn.addParamters(param);
        OkHttpUtil.HttpAsyn(httpPostAsyn, WalletBalanceBeanList.class);

    }
}
