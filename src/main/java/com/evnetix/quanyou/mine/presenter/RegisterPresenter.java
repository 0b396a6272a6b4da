/*
 * Completes sign-up and then logs in automatically. RegisterToLogin reads the mobile number,
 * password and invite code from the launching intent and the sex flag from the view, then
 * registers through the model. On success it saves the mobile number, posts a login request with
 * the same credentials, stores the returned login info, opens MainActivity and starts the IM login
 * thread. These steps run in that order through nested callbacks, so the login starts only after
 * registration succeeds.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.im.IMLoginThread;
import com.evnetix.quanyou.mine.bean.LoginBean;
import com.evnetix.quanyou.mine.model.IRegisterModel;
import com.evnetix.quanyou.mine.model.RegisterModel;
import com.evnetix.quanyou.mine.view.IRegisterView;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;

@PresenterLinkModel(createClass = RegisterModel.class)
public class RegisterPresenter extends BasePresenter<IRegisterView,IRegisterModel> {
    public void RegisterToLogin(final Activity activity, final String nickName) {

        Intent intent = activity.getIntent();
        final String invateCode = intent.getStringExtra("invateCode");
        // The sex flag is read from the view synchronously, before the request, so the value at
        // click time is what gets sent.
        int sex = softBaseView.get().getSexFlag();
        final String registerMobile =intent.getStringExtra("mobile");
        final String psd =intent.getStringExtra("psd");

        // The model's register takes the callback first, followed by mobile, password, nickname,
        // sex and invite code in that order.
        getModel().register(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                // Saving the mobile number happens before login; a CustomizException here is only
                // printed, and the login still proceeds.
                try {
                    PreferencesUtil.getInstance().putString("userMobile", registerMobile);
                }catch (CustomizException e){
                    e.printStackTrace();
                }
                //注册后自动登录功能
                HttpPostAsyn async = new HttpPostAsyn("common");
                async.addParamters("action","login");
                async.addParamters("mobile", registerMobile);
                async.addParamters("password",psd);

                async.addCallBack(new HttpCallBack() {

                    @Override
                    public void onFailure(CustomizException e) throws Exception {
                    }

                    @Override
                    public void onResponse(Object o) throws Exception {
                        LoginBean bean = (LoginBean)o;
                        // If the response is null, no login info is stored and no IM login starts,
                        // yet MainActivity is still opened.
                        if(bean!=null){
                            ConstantUtil.putLoginInfo(bean);
                        }
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        //注册后自动登录到云信
                        if(bean!=null){
                            // The IM login uses the accid and yunxin token from the same
                            // LoginBean, so it depends on a successful app login.
                            IMLoginThread thread = new IMLoginThread(bean.getAccid(),bean.getYunxinToken());
                            thread.start();
                        }
                    }
                });
                // The response cast to LoginBean in the callback above relies on LoginBean.class
                // being passed here.
                OkHttpUtil.HttpAsyn(async,LoginBean.class);
            }


        }, registerMobile, psd, nickName,sex,invateCode);
    }

}
