/*
 * Fetches the user's cash-out account details by sending action cash_account_info to the "user"
 * endpoint through OkHttpUtil; the reply is parsed as AccountBean and handed to the given
 * callback.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.Wallet.bean.AccountBean;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class AccountAddManagerModel implements IAccountManageModel {



    /**
     *请求账号
     * @param httpCallBack
     */
    @Override
    public void getAccount(HttpCallBack httpCallBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action","cash_account_info");
        httpPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpPostAsyn, AccountBean.class);
    }
}
