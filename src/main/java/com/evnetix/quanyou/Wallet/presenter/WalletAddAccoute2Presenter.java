/*
 * Adds a withdrawal account in two steps. sendVerfiCode requests a code for the view's mobile
 * number and starts the view's countdown on success. nextAccountManage then checks the code,
 * account and name locally before the model submits them. On success the user is sent to
 * AccountManagementActivity and this screen closes. Local check failures and submission errors are
 * shown as toasts.
 */
package com.evnetix.quanyou.Wallet.presenter;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.activity.AccountManagementActivity;
import com.evnetix.quanyou.Wallet.model.AddAccount2Model;
import com.evnetix.quanyou.Wallet.model.IAddAccount2Model;
import com.evnetix.quanyou.Wallet.view.IAddAccountView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;

/**
 * Description: 添加提现账户
 */
@PresenterLinkModel(createClass = AddAccount2Model.class)
public class WalletAddAccoute2Presenter extends BasePresenter<IAddAccountView, IAddAccount2Model> {


    /*获取手机验证码*/
    public void sendVerfiCode(Activity activity) {
        String mobileno = softBaseView.get().getmobile();
        getModel().sendVerfiCode(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {

            }

            @Override
            public void onResponse(Object obj) {
               softBaseView.get().startCount();
            }
        }, mobileno, 0);
    }


    private boolean isPhoneNumber(CharSequence phoneNumber) {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 8. For
        // example, 13812345678 matches, while 12812345678 and 1381234567 do not.
        return StringUtils.isMatcherFinded("^[1][3-8]\\d{9}$", phoneNumber);
    }

    /**
     * 下一步
     *
     * @param activity
     */
    public void nextAccountManage(final Activity activity, String account, String realName, String verifycode) {

        // Checks run in this order and stop at the first failure, so only one message is shown.
        // The account must pass as a mobile number, so a non-numeric account such as an email
        // address is rejected.
        if (StringUtil.isEmpty(verifycode)) {
            UiHelper.Toast(activity, "提示:验证码不能为空!");
            return;
        }
        if (StringUtils.isEmpty(account)) {
            UiHelper.Toast(activity, "支付宝账号不为空!");
            return;
        }
        if (!isPhoneNumber(account)) {
            UiHelper.Toast(activity, "支付宝账户有误，请检查!");
            return;
        }
        if (StringUtil.isEmpty(realName)) {
            UiHelper.Toast(activity, "提示:名字为空!");
            return;
        }
        getModel().nextAccountManage(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {
                UiHelper.Toast(activity, customizException.getErrorMsg());

            }

            @Override
            public void onResponse(Object obj) {
                UiHelper.Toast(activity, "添加提现账户成功!");
                activity.startActivity(new Intent(activity, AccountManagementActivity.class));
                // Finishing this screen means going back from the account list does not return to
                // the filled-in form.
                activity.finish();
            }

        }, account, realName, verifycode);
    }


}
