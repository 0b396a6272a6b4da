/*
 * Wallet page presenter that extends the raw BasePresenter and exposes three click entry points
 * taking no arguments.
 */
package com.evnetix.quanyou.mine.presenter;

import com.evnetix.quanyou.BasePresenter;

/**
 * 我的钱包页面所关联的的P层
 */
public class MyWalletPresenter extends BasePresenter {

    public void clickAccount() {
    }

    public void clickSumbitMoney() {

    }

    public void clickHaveMoneyy() {
    }
}
