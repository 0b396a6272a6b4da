package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.https.HttpCallBack;

/**
 * Implements ITiXianModel, taking the amount and password as strings.
 */
public class TiXianModel implements ITiXianModel {
    @Override
    public void Tixian(HttpCallBack httpCallBack, String moeny, String pwd) {

    }
}
