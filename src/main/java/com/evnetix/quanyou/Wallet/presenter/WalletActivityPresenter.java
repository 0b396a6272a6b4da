/*
 * Loads the user's balance through the model and hands the resulting UserBalanceBean to the
 * attached wallet view for display.
 */
package com.evnetix.quanyou.Wallet.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.bean.UserBalanceBean;
import com.evnetix.quanyou.Wallet.model.WalletActivityMode;
import com.evnetix.quanyou.Wallet.model.IWalletActivityModel;
import com.evnetix.quanyou.Wallet.view.IWalletView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = WalletActivityMode.class)
public class WalletActivityPresenter extends BasePresenter<IWalletView, IWalletActivityModel> {

    public void getMoney() {
        getModel().getMoney(new HttpCallBack() {
            // Failures are ignored: the view gets no call and no message is shown.
            @Override
            public void onFailure(CustomizException customizException) {

            }

            @Override
            public void onResponse(Object obj) {
                // The view is fetched from softBaseView when the reply arrives. The response is
                // cast to UserBalanceBean without a type check, so the model must deliver that
                // type.
                IWalletView view = softBaseView.get();
                UserBalanceBean userBalanceBean = (UserBalanceBean) obj;
                 view.loadMoney(userBalanceBean);
            }
        });
    }
}
