package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;

/**
 * Model of the wallet page. loadData takes no callback.
 */
public interface IMyWalletModel extends  IBaseModel
{
    void loadData();
}
