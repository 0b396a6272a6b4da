package com.evnetix.quanyou.Wallet.bean;

import java.io.Serializable;

/**
 * 钱包余额（user_purse_info）
 */
public class UserBalanceBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private double money;//余额，单位：元
    private int status;//提现密码：0 未设置，1 已设置
    private int isBinding;//提现账户：0 未绑定，1 已绑定

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }
}
