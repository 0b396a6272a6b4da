/*
 * Sends the password typed into the view to the model to set the withdrawal password. Failure is
 * reported as a toast, and success shows a confirmation toast and closes the screen.
 */
package com.evnetix.quanyou.Wallet.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.model.ISetPwdModel;
import com.evnetix.quanyou.Wallet.model.SetPwdModle;
import com.evnetix.quanyou.Wallet.view.SetPwdView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = SetPwdModle.class)
public class SetTiXianPwdPresenter extends BasePresenter<SetPwdView, ISetPwdModel> {

    /**
     * Reads the password from the attached view at call time; its content is not checked before
     * the request.
     */
    public void setPassWord(final Activity activity) {
        String pass = softBaseView.get().getPwd();
        getModel().setPwd(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {
                UiHelper.Toast(activity,customizException.getErrorMsg());
            }

            @Override
            public void onResponse(Object obj) {
                UiHelper.Toast(activity,"密码设置成功");
                activity.finish();
            }
        },pass);
    }
}
