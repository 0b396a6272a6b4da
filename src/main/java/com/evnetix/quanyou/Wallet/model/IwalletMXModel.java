/*
 * Model contract for loading wallet balance detail records: a WalletBalanceRequest goes in and the
 * results arrive on the callback.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceRequest;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IwalletMXModel extends IBaseModel {
    void getWalletMX(WalletBalanceRequest request, HttpCallBack callBack);
}
