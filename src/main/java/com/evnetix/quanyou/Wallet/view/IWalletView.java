/*
 * Interface for a view that receives a user balance bean through loadMoney for display.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.Wallet.bean.UserBalanceBean;

public interface IWalletView extends IBaseView {
    void loadMoney(UserBalanceBean moneyBean);

}
