package com.evnetix.quanyou.Wallet.bean;

import java.io.Serializable;

/**
 * 提现账户（cash_account_info）
 */
public class AccountBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String account;//支付宝账号
    private String name;//真实姓名

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
