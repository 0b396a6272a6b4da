/*
 * Finishes password recovery. It checks that the two typed passwords match, then sends the model
 * the phone from the activity's "mobile" intent extra together with the confirmed password. When
 * the server accepts, it opens LoginActivity.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.LoginActivity;
import com.evnetix.quanyou.mine.model.ForgetModel2;
import com.evnetix.quanyou.mine.model.IForgetModel2;
import com.evnetix.quanyou.mine.view.IForgetPsdView2;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = ForgetModel2.class)
public class ForgetPresenter2 extends BasePresenter<IForgetPsdView2, IForgetModel2> {

    /**
     * 点击确认提交修改的方法
     * */
    public void CommitNewPsd(final Activity activity){
        String newPsd = softBaseView.get().getNewPsd();
        String secondPsd = softBaseView.get().getSecondPsd();
        // The phone comes from the intent that opened this screen, not from the view, and a
        // missing extra yields null.
        final String mobile = activity.getIntent().getStringExtra("mobile");
        // newPsd must be non-null here, and any two equal strings pass, including two empty ones.
        if(!newPsd.equals(secondPsd)){
            UiHelper.Toast(activity, R.string.tv_forget2_diff);
        }else {
            getModel().nextForgetVerfiCode(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {

                }

                @Override
                public void onResponse(Object object) {
                    // This screen is not finished; LoginActivity is opened on top of it.
                    Intent intent = new Intent(activity,LoginActivity.class);
                    activity.startActivity(intent);
                }
            },mobile,secondPsd);
        }
    }
}
