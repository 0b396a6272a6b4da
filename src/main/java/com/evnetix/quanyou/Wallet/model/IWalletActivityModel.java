package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

/**
 * Implemented by WalletActivityMode, which posts user_purse_info.
 */
public interface IWalletActivityModel extends IBaseModel {
    void getMoney(HttpCallBack httpCallBack);

}
