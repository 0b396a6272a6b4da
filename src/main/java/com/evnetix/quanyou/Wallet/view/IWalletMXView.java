/*
 * Interface for a view that supplies the page and page size as strings and receives a list of
 * wallet balance beans to show.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceBean;

import java.util.List;

public interface IWalletMXView extends IBaseView {
    String  getPage();
    String  getPageSize();
    void loadData(List<WalletBalanceBean> walletBalances);
}
