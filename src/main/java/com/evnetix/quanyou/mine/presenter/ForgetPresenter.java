/*
 * Handles the phone-and-code step shared by password recovery and registration. sendVerfiCode
 * validates the phone typed into the view, asks the model to send a code of the given type and
 * starts the view's countdown on success. nextCommit and nextRegist each send the phone and the
 * typed code to the model. If the server accepts them, they open the password reset screen or the
 * registration screen, passing the phone as an intent extra. Any failed request is reported as a
 * wrong code.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.ForgetPasswordActivity2;
import com.evnetix.quanyou.mine.activity.RegisterActivity;
import com.evnetix.quanyou.mine.model.ForgetModel;
import com.evnetix.quanyou.mine.model.IForgetModel;
import com.evnetix.quanyou.mine.view.IForgetPsdView;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = ForgetModel.class)
public class ForgetPresenter extends BasePresenter<IForgetPsdView, IForgetModel> {

    /**
     * 发送验证码
     * */
    public void sendVerfiCode(final Activity activity,final int type) {
        IForgetPsdView iForgetPsdView = softBaseView.get();
        String userAccount = iForgetPsdView.getUserAccount();
        // Emptiness is checked first, so an empty field gets its own message rather than the
        // format one.
        if (StringUtils.isEmpty(userAccount)) {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (isPhoneNumber(userAccount)) {
            // type is passed through to the model unchanged, along with the phone.
            getModel().sendVerfiCode(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {
                }

                @Override
                public void onResponse(Object object) {
                    IForgetPsdView iForgetPsdView = softBaseView.get();
                    iForgetPsdView.startCount();
                }
            }, userAccount,type);
        } else {
            Toast.makeText(activity, "手机号码有误，请检查手机号", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 判断电话号
     */
    private boolean isPhoneNumber(CharSequence input){
        // Uses the same pattern as ApplyGamePresenter3: 11 digits, starting with 1, with a second
        // digit from 3 to 8.
        return StringUtils.isMatcherFinded("^[1][3-8]\\d{9}$",input);
    }

    /**
     * 忘记密码界面点击下一步的方法。
     * */
    public void nextCommit(final Activity activity){
        IForgetPsdView iForgetPsdView = softBaseView.get();
        final String userAccount = iForgetPsdView.getUserAccount();
        final String userverify = iForgetPsdView.getVerify();
        // This path rejects an empty code but does not check the phone's format before sending.
        if(StringUtils.isEmpty(userAccount)){
            UiHelper.Toast(activity,R.string.btn_forget_useraccount_isempty);
        }else if(StringUtils.isEmpty(userverify)){
            UiHelper.Toast(activity,R.string.btn_forget_userverfy_isempty);
        }else {
            getModel().nextForgetVerfiCode(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {
                    // Every failure, whatever its cause, is shown as a wrong verification code.
                    UiHelper.Toast(activity,"验证码错误");
                }

                @Override
                public void onResponse(Object object) {
                    Intent intent = new Intent(activity,ForgetPasswordActivity2.class);
                    // ForgetPresenter2 reads the phone back from its activity's intent under this
                    // same "mobile" key.
                    intent.putExtra("mobile",userAccount);
                    activity.startActivity(intent);
                }
            },userAccount,userverify);
        }
    }


    /**
     * 注册时校验验证码，通过后进入注册页面
     * */
    public void nextRegist(final Activity activity){
        IForgetPsdView iForgetPsdView = softBaseView.get();
        final String userAccount = iForgetPsdView.getUserAccount();
        final String userverify = iForgetPsdView.getVerify();
        // Here the phone's format is checked but an empty code is not, so the server decides
        // whether the code is valid.
        if(StringUtils.isEmpty(userAccount)){
            UiHelper.Toast(activity,"手机号不能为空");
        }else if(!isPhoneNumber(userAccount)){
            UiHelper.Toast(activity,"手机号码有误，请检查手机号");
        } else {
            getModel().nextRegist(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {
                    UiHelper.Toast(activity,"验证码错误");
                }

                @Override
                public void onResponse(Object object) {
                    Intent intent = new Intent(activity,RegisterActivity.class);
                    // The phone reaches the registration screen under the "registerMobile" key.
                    intent.putExtra("registerMobile",userAccount);
                    activity.startActivity(intent);
                }
            },userAccount,userverify);
        }
    }

}
