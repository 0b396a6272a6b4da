/*
 * Drives the recover-password flow. getCaptcha reads the mobile number from the view and asks the
 * model for a code, starting the view's countdown on success. verification sends the mobile number
 * and code back to the model and, on success, replaces the current screen with SetTiXianPwd. Both
 * methods and their callbacks reach the view through softBaseView, so the view must still be
 * attached when they run. Failures in either call are shown as toasts.
 */
package com.evnetix.quanyou.Wallet.presenter;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.activity.SetTiXianPwd;
import com.evnetix.quanyou.Wallet.model.IFindBackPassWordModel;
import com.evnetix.quanyou.Wallet.model.FindBackPwdView;
import com.evnetix.quanyou.Wallet.model.FindBackPassWordModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = FindBackPassWordModel.class)
public class FindBackPassWordPresenter extends BasePresenter<FindBackPwdView, IFindBackPassWordModel> {


    /*获取手机验证码*/
    public void getCaptcha(final Activity activity, int isRegister) {
        String mobile = softBaseView.get().getmobile();
        // An empty number sends no request and shows no message; isRegister is forwarded
        // unchanged.
        if (!StringUtil.isEmpty(mobile)) {
            getModel().getcaptcha(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException customizException) {
                    UiHelper.Toast(activity, customizException.getErrorMsg());
                }

                @Override
                public void onResponse(Object obj) {
                    softBaseView.get().startCount();
                }
            }, mobile, isRegister);
        }
    }

    /*验证 验证码*/
    public void verification(final Activity activity) {
        String mobile = softBaseView.get().getmobile();
        String captcha = softBaseView.get().getcaptcha();
        // Unlike getCaptcha, no empty check is made here, so blank values go to the model as they
        // are.
        getModel().verification(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {
                UiHelper.Toast(activity, customizException.getErrorMsg());
            }

            @Override
            public void onResponse(Object obj) {
                activity.startActivity(new Intent(activity, SetTiXianPwd.class));
                // Finishing removes this screen, so going back from SetTiXianPwd skips it.
                activity.finish();
            }
        }, mobile, captcha);
    }

}
