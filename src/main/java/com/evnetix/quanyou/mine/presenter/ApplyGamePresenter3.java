/*
 * Backs the skill-proof step of a game application. sendVerCode checks the phone typed into the
 * view in three steps: it must be present, well formed and equal to the account passed in. Only
 * then does it ask the model to send a code, and it starts the view's countdown on success.
 * clickUpInfo stamps that phone onto the ApplyConditionBean and uploads the bean. On success it
 * removes an activity through MainApplication, opens QuanyouBabyActity and finishes the current
 * screen.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.MainApplication;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.QuanyouBabyActity;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;
import com.evnetix.quanyou.mine.model.ApplyGameModel3;
import com.evnetix.quanyou.mine.model.IApplyGameModel4;
import com.evnetix.quanyou.mine.view.IApplyGameView3;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;

/**
 * 与申请游戏技能证明页面关联的P类
 */


@PresenterLinkModel(createClass = ApplyGameModel3.class)
public class ApplyGamePresenter3 extends BasePresenter<IApplyGameView3, IApplyGameModel4> {

    //发送短信验证码
    public void sendVerCode(final Activity activity, String orderAccount) {
        String account = softBaseView.get().getAccount();
        // The checks run in this order, so an empty field gets the input prompt rather than the
        // format message.
        if (TextUtils.isEmpty(account)) {
            UiHelper.Toast(activity, "输入手机号码");
        } else if (!isPhoneNumber(account)) {
            Toast.makeText(activity, "手机号不符合规范，请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else if (!orderAccount.equals(account)) {
            Toast.makeText(activity, "手机号应与账号一致！", Toast.LENGTH_SHORT).show();
        } else {
            getModel().sendVerfiCode(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {

                }

                @Override
                public void onResponse(Object object) {
                    IApplyGameView3 iApplyGameView3 = softBaseView.get();
                    // The countdown starts only after the server answers successfully.
                    iApplyGameView3.startCount();
                }
            }, account);
        }
    }

    //点击提交申请信息，在这里实现对模型的调用发送数据到服务器
    public void clickUpInfo(final BaseActivity activity, ApplyConditionBean applyConditionBean) {
        // A null bean sends nothing.
        if (applyConditionBean != null) {
            // The mobile is taken from the view at submit time, not from the bean passed in.
            applyConditionBean.setMobile(softBaseView.get().getAccount());
            getModel().upGameConditionInfo(applyConditionBean, new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {
                    // Both callbacks dismiss the activity's loading dialog.
                    activity.dismissLoadingDialog();
                }

                @Override
                public void onResponse(Object object) {
                    activity.dismissLoadingDialog();
                    // removeActivity runs before the next screen is started and this one is
                    // finished.
                    MainApplication.getIntance().removeActivity();
                    Intent intent = new Intent();
                    intent.setClass(activity, QuanyouBabyActity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }, activity);
        }
    }


    /**
     * 判断电话号
     */
    private boolean isPhoneNumber(CharSequence input) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 8, then nine more. "13812345678"
        // passes, while "12812345678" fails on its second digit.
        return StringUtils.isMatcherFinded("^[1][3-8]\\d{9}$", input);
    }

}
