package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;

/**
 * Extends IBaseModel, not a presenter base. loadData takes no callback.
 */
public interface IMyWalletPresenter extends  IBaseModel
{
    void loadData();
}
