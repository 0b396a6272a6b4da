/*
 * Fetches a page of wallet transaction details. getDetail fills a request with the view's current
 * page and page size, then passes the model's list to the view. onActivityReslut reruns getDetail
 * with a filter request carried back in an Intent.
 */
package com.evnetix.quanyou.Wallet.presenter;

import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceBeanList;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceRequest;
import com.evnetix.quanyou.Wallet.model.IwalletMXModel;
import com.evnetix.quanyou.Wallet.model.WalletMXModel;
import com.evnetix.quanyou.Wallet.view.IWalletMXView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = WalletMXModel.class)
public class WalletMXPresenter extends BasePresenter<IWalletMXView, IwalletMXModel> {
    public void getDetail(WalletBalanceRequest walletBalanceRequest) {
        // A null request becomes a fresh WalletBalanceRequest, so only paging is set. A passed-in
        // request keeps its other fields but has its paging overwritten from the view.
        if (walletBalanceRequest == null)
            walletBalanceRequest = new WalletBalanceRequest();
        walletBalanceRequest.setPage(softBaseView.get().getPage());
        walletBalanceRequest.setPageSize(softBaseView.get().getPageSize());
        getModel().getWalletMX(walletBalanceRequest, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {

            }

            @Override
            public void onResponse(Object obj) {
                WalletBalanceBeanList walletBan = (WalletBalanceBeanList) obj;
                // A null response skips loadData, leaving the view's list as it was.
                if (walletBan != null) {
                    softBaseView.get().loadData(walletBan.getList());
                }
            }
        });
    }

    public void onActivityReslut(Intent data) {
        if (data != null) {
               // The extra under key "object" must be a WalletBalanceRequest. A null data Intent
               // does nothing, while a missing extra yields null and getDetail falls back to a
               // blank request.
               WalletBalanceRequest walletBalanceRequest  = (WalletBalanceRequest) data.getSerializableExtra("object");
            getDetail(walletBalanceRequest);
        }
    }
}
