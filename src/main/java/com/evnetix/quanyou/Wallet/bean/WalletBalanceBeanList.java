package com.evnetix.quanyou.Wallet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 余额明细的一页（balance_details）
 */
public class WalletBalanceBeanList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<WalletBalanceBean> list;

    public List<WalletBalanceBean> getList() {
        return list;
    }

    public void setList(List<WalletBalanceBean> list) {
        this.list = list;
    }
}
