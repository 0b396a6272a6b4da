/*
 * Handles the first of three binding steps, where the user enters a phone number and an SMS code
 * and must have the agreement accepted. The send-code tap calls ForgetPresenter.sendVerfiCode with
 * type 1, and commit calls nextRegist only while flag is 1. A text watcher enables commit only for
 * an 11-character phone and a 4-character code. startCount runs a Timer that posts ticks to
 * mHandler, which counts the resend label down on the main thread.
 */
package com.evnetix.quanyou.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.BannerInfoActivity;
import com.evnetix.quanyou.mine.presenter.ForgetPresenter;
import com.evnetix.quanyou.mine.view.IForgetPsdView;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.NoDoubleClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class BindMobileActivity extends BaseActivity<ForgetPresenter> implements View.OnClickListener ,IForgetPsdView{
    private EditText etBindPhone;
    private EditText etBindVerify;
    private TextView tvSendVerify;
    private Button btnBindCommit;
    private TextView tv_agreement;
    /**
     * Seconds left before a resend is allowed. startCount sets it and mHandler decrements it.
     */
    private int count;
    private final int TIMER_WHAT = 100;  // 计时器消息
    /**
     * The countdown length in seconds.
     */
    private final int TIME_MAX_WAIT = 30;
    private TextView tv_agreement_xieyi;
    private Drawable drawable;
    /**
     * 1 means the agreement is accepted and 2 means it is not; it starts accepted and is changed
     * only through mHandler messages 2 and 3.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobilenumber);
        etBindPhone = (EditText) findViewById(R.id.et_bind_phone);
        etBindVerify = (EditText) findViewById(R.id.et_bind_verify);
        tvSendVerify = (TextView) findViewById(R.id.tv_send_verify);
        btnBindCommit = (Button) findViewById(R.id.btn_bind_commit);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        tv_agreement_xieyi = (TextView) findViewById(R.id.tv_agreement_xieyi);
        // This listener is replaced by the NoDoubleClickListener set below, so onClick has no case
        // for this view.
        tvSendVerify.setOnClickListener(this);
        btnBindCommit.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);

        initHeadBgColor(R.color.base_bg_color);
        initHeadTitle("1/3");
        initHeadTitleColor(getResources().getColor(R.color.base_main_text_color));
        initLeftReturnArrImg(R.mipmap.nav_back_black);

        tv_agreement_xieyi.setOnClickListener(this);
        etBindPhone.addTextChangedListener(new NowTextWatch());
        etBindVerify.addTextChangedListener(new NowTextWatch());
        // Sends the code request with type 1 and moves focus to the code field so the user can
        // type the SMS code.
        tvSendVerify.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getPresenter().sendVerfiCode(BindMobileActivity.this,1);
                etBindVerify.setFocusable(true);
                etBindVerify.setFocusableInTouchMode(true);
                etBindVerify.requestFocus();
            }
        });
    }

    /**
     * Runs on every change to either field. An 11-character phone with a 4-character code enables
     * commit with the active colour, and anything else disables it.
     */
    public class NowTextWatch extends MyTextWatch{
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(etBindPhone.getText().toString().length() == 11 && etBindVerify.getText().toString().length() == 4){
                btnBindCommit.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
                btnBindCommit.setEnabled(true);
            }else{
                btnBindCommit.setEnabled(false);
                btnBindCommit.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_commit:
                if(flag == 1){
                    getPresenter().nextRegist(this);
                }else{
                    UiHelper.Toast(this,"请先同意协议");
                }
                break;

            case R.id.tv_agreement_xieyi:
                // The icon changes at once, but flag changes only when mHandler handles the
                // message: message 2 sets flag to 2 when it was 1, and message 3 sets it back to
                // 1.
                if(flag==1){
                    drawable = getResources().getDrawable(R.mipmap.me_edit_pointer_off);
                    mHandler.sendEmptyMessage(2);
                }else if(flag == 2){
                    drawable = getResources().getDrawable(R.mipmap.me_edit_pointer_on);
                    mHandler.sendEmptyMessage(3);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tv_agreement_xieyi.setCompoundDrawables(drawable, null, null, null);
                break;
            case R.id.tv_agreement:
                String url = "http://app.example:8080/admin/share/register.html";
                String title = "幽游用户协议";
                BannerInfoActivity.jumpToBannerInfoActivity(this,url,title,null);
                break;
        }
    }

    /**
     * TIMER_WHAT ticks decrement count and show the remaining seconds. From 30, the first tick
     * shows 29, and once count reaches 0 the next tick restores the resend text and clickability.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER_WHAT:
                    if (count <= 0) {
                        tvSendVerify.setClickable(true);
                        tvSendVerify.setText(R.string.verify_code_resend);
                    } else {
                        count--;
                        tvSendVerify.setText(String.format(getResources().getString(R.string.verify_code_wait), count));
                        tvSendVerify.setClickable(false);
                    }
                    break;
                case 2:
                    flag = 2;
                    break;
                case 3:
                    flag = 1;
                    break;

            }
        }
    };

    @Override
    protected ForgetPresenter loadingPresenter() {
        return new ForgetPresenter();
    }

    @Override
    public String getUserAccount() {
        return etBindPhone.getText().toString().trim();
    }

    @Override
    public String getVerify() {
        return etBindVerify.getText().toString();
    }

    /**
     * Resets the countdown and ticks every second after a one-second delay. The task cancels its
     * timer once it reads count at 0 or below.
     */
    @Override
    public void startCount() {
        count = TIME_MAX_WAIT;
        final Timer timer = new Timer();
        TimerTask timeTask = new TimerTask() {
            @Override
            public void run() {
                // The tick goes through mHandler because TimerTask runs off the main thread, and
                // views may only be changed on it.
                mHandler.sendEmptyMessage(TIMER_WHAT);
                if(count <= 0) {
                    timer.cancel();
                }
            }
        };
        timer.schedule(timeTask, 1000L, 1000L);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
