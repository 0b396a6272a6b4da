/*
 * Ties the add-account view contract to a created walletAddAccountModel through
 * PresenterLinkModel, typed for callers as AddAccountModle; it adds no methods beyond
 * BasePresenter.
 */
package com.evnetix.quanyou.Wallet.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.model.AddAccountModle;
import com.evnetix.quanyou.Wallet.model.walletAddAccountModel;
import com.evnetix.quanyou.Wallet.view.IAddAccountView;

@PresenterLinkModel(createClass = walletAddAccountModel.class)
public class WalletAddAccountPresenter extends BasePresenter<IAddAccountView, AddAccountModle> {



}
