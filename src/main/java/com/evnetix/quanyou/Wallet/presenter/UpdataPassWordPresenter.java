/*
 * Changes the password. ValidateOldPwd sends the old and new values from the view to the model. On
 * success it shows a blurred popup, and three seconds later it opens WalletActivity and closes the
 * current screen. On failure it toasts the error and restarts the UpdataPassWord screen. The
 * popup's builder, inflated layout and anchor TextView are kept in fields so the delayed handler
 * can dismiss the popup. mHandler is assigned after the request is issued, so the success callback
 * needs that assignment to have happened before the response arrives.
 */
package com.evnetix.quanyou.Wallet.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.activity.UpdataPassWord;
import com.evnetix.quanyou.Wallet.activity.WalletActivity;
import com.evnetix.quanyou.Wallet.model.IUpdataPassWordModel;
import com.evnetix.quanyou.Wallet.model.UpdataPassWordModel;
import com.evnetix.quanyou.Wallet.view.UpdataPassWordView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.gaosipop.BlurPopWin;

@PresenterLinkModel(createClass = UpdataPassWordModel.class)
public class UpdataPassWordPresenter extends BasePresenter<UpdataPassWordView, IUpdataPassWordModel> {


    /**
     * Root of the inflated success layout, replaced each time the popup is built.
     */
    private View view;
    private BlurPopWin.Builder builder;
    private TextView showView;
    /**
     * Message code the handler reacts to when the delay after a successful change runs out.
     */
    public static final int DISMISS = 1;
    /**
     * Created inside ValidateOldPwd, bound to the looper of the calling thread, and capturing that
     * call's activity.
     */
    private Handler mHandler;


    public void ValidateOldPwd(final Activity activity) {
        String oldPwd = softBaseView.get().getOldPwd();
        String newPwd = softBaseView.get().getNewPwd();
        getModel().ValidateOldPwd(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {
                UiHelper.Toast(activity, "UpdataPassWordPresenter :"+customizException.getErrorMsg());

                // Opens the password screen as a new instance and finishes this one.
                Intent intent=new Intent(activity,UpdataPassWord.class);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onResponse(Object obj) {
                createBlurBuilder(activity);
                // The success popup stays up for 3000 ms before the handler switches to the
                // wallet.
                mHandler.sendEmptyMessageDelayed(DISMISS,3000);
            }
        },oldPwd,newPwd);



        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case DISMISS:
                        Intent intent=new Intent(activity,WalletActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        // The popup is dismissed after the wallet screen is started and this
                        // activity finished, using the builder stored by createBlurBuilder.
                        builder.dismiss();
                        break;
                }
            }
        };
    }

    /*************************************************************************
     * 密码修改成功弹窗
     * @param activity
     *************************************************************************/
    private void createBlurBuilder(Activity activity) {
        // initSelectRecyview runs inside this expression and sets showView, so showView is ready
        // before the next statement passes it to show() as the anchor.
        builder = new BlurPopWin.Builder(activity).setLayout(initSelectRecyview(activity));
        builder.setRadius(6)
                .show(showView);
    }


    /*************************************************************************
     * 密码修改成功弹窗布局
     * @param activity
     *************************************************************************/

    private ViewGroup initSelectRecyview(Activity activity) {

        // Inflated with no parent, so the layout root is returned as created and cast to
        // ViewGroup; the layout's root must therefore be a ViewGroup.
        view = activity.getLayoutInflater().inflate(R.layout.updata_pwd_close, null);
        showView = (TextView) view.findViewById(R.id.tv_showDialog);
        disClicked(view);
        return (ViewGroup) view;
    }

    private void disClicked(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // 消费所有触摸事件
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning true for every action consumes all touches on the popup layout, so
                // they are not passed to the views beneath. ACTION_UP is matched but does nothing
                // extra.
                return true;
            }
        });
    }
}
