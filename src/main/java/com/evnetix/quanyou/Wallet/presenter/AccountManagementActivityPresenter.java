/*
 * Binds the account management screen's view contract to a created AccountAddManagerModel through
 * the PresenterLinkModel annotation; it adds no behaviour beyond BasePresenter.
 */
package com.evnetix.quanyou.Wallet.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.model.AccountAddManagerModel;
import com.evnetix.quanyou.Wallet.model.IAccountManageModel;
import com.evnetix.quanyou.Wallet.view.AccountManageView;

@PresenterLinkModel(createClass = AccountAddManagerModel.class)
public class AccountManagementActivityPresenter extends BasePresenter<AccountManageView, IAccountManageModel> {





}
