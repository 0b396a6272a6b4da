/*
 * Logs a user in with the phone and password typed into the view, showing a loading indicator
 * until the model answers. On success, the LoginBean is stored through ConstantUtil and the phone
 * is saved in preferences under "userMobile". MainActivity is then opened, and a background thread
 * logs into IM with the bean's accid and token. clickForgetPassword and clickRegedit only open the
 * recovery screen and the phone-binding screen.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.im.IMLoginThread;
import com.evnetix.quanyou.mine.activity.BindMobileActivity;
import com.evnetix.quanyou.mine.activity.ForgetPasswordActivity;
import com.evnetix.quanyou.mine.bean.LoginBean;
import com.evnetix.quanyou.mine.model.ILoginModel;
import com.evnetix.quanyou.mine.model.LoginModel;
import com.evnetix.quanyou.mine.view.ILoginView;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;

/**
 * 与登录界面绑定的P类。
 */


@PresenterLinkModel(createClass = LoginModel.class)
public class LoginPresenter extends BasePresenter<ILoginView, ILoginModel> {

    public void login(final Activity activity) {
        final String account = softBaseView.get().getAccount();
        final String psd = softBaseView.get().getPassword();
        // Both callbacks dismiss this indicator before doing anything else.
        softBaseView.get().showLoadiing();
        getModel().login(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                softBaseView.get().dimisLoading();
                // Every failure shows the same message asking the user to check the phone and
                // password.
                UiHelper.Toast(activity,"登陆失败，请检查手机号和密码");
            }

            @Override
            public void onResponse(Object object) {
                softBaseView.get().dimisLoading();
                LoginBean bean = (LoginBean) object;
                // A null bean skips every step below, so the user stays on this screen.
                if(bean!=null){
                    // Storing the login here makes it available to code such as
                    // BabySkillDetailPresenter, which reads the user id from
                    // ConstantUtil.getLoginInfo().
                    ConstantUtil.putLoginInfo(bean);
                    // A failure to save the phone is only printed, and the login continues.
                    try {
                        PreferencesUtil.getInstance().putString("userMobile",account);
                    } catch (CustomizException e) {
                        e.printStackTrace();
                    }
                   Intent intent = new Intent(activity,MainActivity.class);
                   activity.startActivity(intent);
                   //初始化IM
                   IMLoginThread imThread = new IMLoginThread(  bean.getAccid(), bean.getYunxinToken());
                   // The IM login starts after MainActivity is launched and is not awaited.
                   imThread.start();//子线程来出来网络
                }
            }
        }, account, psd);
    }

    //点击直接跳转到忘记密码的页面的方法
    public void clickForgetPassword(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);

    }

    //点击注册跳转到注册页面
    public void clickRegedit(Activity activity) {
        // Registration begins at BindMobileActivity rather than at the registration screen itself.
        Intent intent = new Intent(activity,BindMobileActivity.class);
        activity.startActivity(intent);

    }
}
