package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.https.HttpCallBack;

/**
 * Implements ITiXianModel, taking the amount and password as strings.
 */
public class ITiXianModelLp implements com.evnetix.quanyou.Wallet.model.ITiXianModel {
    @Override
    public void Tixian(HttpCallBack httpCallBack, String moeny, String pwd) {

    }
}
