/*
 * Runs a withdrawal request through the linked TiXianModel and reports the result to the user as a
 * toast on the given activity.
 */
package com.evnetix.quanyou.Wallet.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.model.ITiXianModel;
import com.evnetix.quanyou.Wallet.model.TiXianModel;
import com.evnetix.quanyou.Wallet.view.ITiXianView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.UiHelper;

/**
 * Description: 账户提现
 */
@PresenterLinkModel(createClass = TiXianModel.class)
public class AccountTiXianPresenter extends BasePresenter<ITiXianView, ITiXianModel> {



    /**
     * Passes amount and cash password straight to the model without checking them. On success a
     * fixed message is toasted, and on failure the exception's error message is shown. The screen
     * stays open in both cases.
     */
    public void Tixian(final Activity activity, String amount, String cashpwd) {
        getModel().Tixian(new HttpCallBack() {
            @Override
            public void onResponse(Object obj) {
                UiHelper.Toast(activity,"提现成功！");
            }

            @Override
            public void onFailure(CustomizException customizException) {
                UiHelper.Toast(activity, customizException.getErrorMsg());

            }

        }, amount, cashpwd);
        }
  }
