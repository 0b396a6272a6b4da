/*
 * Screen for changing the account's phone number: the user enters the old number, the password,
 * the new number and an SMS code, and the confirm button posts all four fields to the server.
 * Tapping the send-code text asks the ForgetPresenter to send a verification code, and startCount
 * runs a 60-second resend countdown. The countdown uses a Timer thread that posts a message each
 * second to mHandler, which updates the label on the UI thread. Both share the count field. A text
 * watcher on every input keeps the confirm button disabled until each field has the required
 * length.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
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
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.presenter.ForgetPresenter;
import com.evnetix.quanyou.mine.view.IForgetPsdView;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

import java.util.Timer;
import java.util.TimerTask;

public class ChangeMobileActivity extends BaseActivity<ForgetPresenter> implements View.OnClickListener ,IForgetPsdView{
    private TextView tvSendVerify;
    private EditText etOlderMobiler;//旧手机号
    private ContainsEmojiEditText etOlderPsd;
    private EditText etNewMobiler;//新手机号
    private EditText etVerify;//验证码
    private Button btnConfirm;

    private String oldmobile;
    private String oldpsd;
    private String newMobile;
    private String verify;

    private Boolean isPressed = false;

    /**
     * Message code the timer posts; mHandler only reacts to this value.
     */
    private final int TIMER_WHAT = 100;
    /**
     * Countdown length in seconds; one timer tick is one second.
     */
    private final int TIME_MAX_WAIT = 60;
    /**
     * Remaining seconds. The timer thread only reads it to decide when to stop, and only the
     * handler decrements it.
     */
    private int count;

    @Override
    protected ForgetPresenter loadingPresenter() {
        return new ForgetPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemobile);
        etOlderMobiler = (EditText) findViewById(R.id.et_older_mobiler);
        etOlderPsd = (ContainsEmojiEditText) findViewById(R.id.et_older_psd);
        etNewMobiler = (EditText) findViewById(R.id.et_new_mobiler);
        etVerify = (EditText) findViewById(R.id.et_verify);
        tvSendVerify = (TextView) findViewById(R.id.tv_send_verify);
        btnConfirm = (Button)findViewById(R.id.btn_confirm);
        tvSendVerify.setOnClickListener(this);
        initHeadTitle("更换手机号");
        initLeftReturnArrImg(0);
        btnConfirm.setOnClickListener(this);
        // Each field gets its own watcher instance, but every one re-checks all four fields, so
        // editing any field can toggle the button.
        etOlderMobiler.addTextChangedListener(new NowTextWatch());
        etOlderPsd.addTextChangedListener(new NowTextWatch());
        etNewMobiler.addTextChangedListener(new NowTextWatch());
        etVerify.addTextChangedListener(new NowTextWatch());

    }
    @Override
    public void onClick(View v) {
        // All four fields are read before the switch, so these members hold fresh text whichever
        // view was tapped, including the send-code text.
        oldmobile = etOlderMobiler.getText().toString();
        oldpsd = etOlderPsd.getText().toString();
        newMobile = etNewMobiler.getText().toString();
        verify = etVerify.getText().toString();


        switch (v.getId()){
            case R.id.tv_send_verify:
                // Sending a code is delegated to the presenter; the argument 1 is passed through
                // unchanged.
                getPresenter().sendVerfiCode(this,1);
                break;
            case R.id.btn_confirm:
                // Checks run in field order and stop at the first empty one, so only one toast
                // shows per tap.
                if (StringUtils.isEmpty(oldmobile)){
                    UiHelper.Toast(this,"旧手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(oldpsd)){
                    UiHelper.Toast(this,"密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(newMobile))
                {
                    UiHelper.Toast(this,"新手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(verify)){
                    UiHelper.Toast(this,"验证码不能为空");
                    return;
                }

                // The old number, password, new number and code go in a single update_mobile
                // request to the "user" endpoint.
                final HttpPostAsyn asyn = new HttpPostAsyn("user");
                asyn.addParamters("action","update_mobile");
                asyn.addParamters("oldmobile",oldmobile);
                asyn.addParamters("password",oldpsd);
                asyn.addParamters("mobile",newMobile);
                asyn.addParamters("captcha",verify);

                asyn.addCallBack(new HttpCallBack() {
                    @Override
                    public void onFailure(CustomizException e) {
                        // Shows the server's error message and stays on this screen so the user
                        // can correct the input.
                        UiHelper.Toast(ChangeMobileActivity.this,e.getErrorMsg().toString());
                    }

                    @Override
                    public void onResponse(Object object) {
                        // On success, opens SettingActivity and closes this screen, so Back does
                        // not return to the form.
                        Intent intent =new Intent(ChangeMobileActivity.this,SettingActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                OkHttpUtil.HttpAsyn(asyn);
                break;
        }
    }

    /**
     * 获取手机号
     * @return
     */
    @Override
    public String getUserAccount() {
        // Returns the new-number field, not the old one, as the account for the view interface, so
        // the code is tied to the number being switched to.
        return etNewMobiler.getText().toString();
    }

    /**
     * 获取验证码
     * @return
     */
    @Override
    public String getVerify() {
        // Returns the raw code field text; it is not trimmed or checked for length.
        return etVerify.getText().toString();
    }
    /**
     * 倒计时
     */
    @Override
    public void startCount() {
        // isPressed is set here but is not read anywhere in this class.
        isPressed = true;
        // Resetting to 60 lets a later call restart the countdown from the full wait.
        count = TIME_MAX_WAIT;
        Timer timer = new Timer();
        TimerTask timeTask = new TimerTask() {
            @Override
            public void run() {
                // The label is not touched from this background thread; the message makes mHandler
                // do the update on its own thread.
                mHandler.sendEmptyMessage(TIMER_WHAT);
                // The task stops once it reads count at or below zero. The handler decrements on
                // another thread, so another tick can still arrive; each such tick only shows the
                // resend text again.
                if(count <= 0)
                {
                    timer.cancel();
                }
            }
        };
        // First tick after 1 s, then every 1 s. From 60, ticks 1 to 60 show 59 down to 0, and the
        // following tick restores the resend text.
        timer.schedule(timeTask,1000,1000);
    }


    /**
     * Created with no Looper argument while the activity is constructed, so it handles messages on
     * the UI thread.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case TIMER_WHAT:
                    // When the countdown has run out, the label becomes clickable again with the
                    // resend text.
                    if(count <=0)
                    {
                        tvSendVerify.setClickable(true);
                        tvSendVerify.setText(R.string.verify_code_resend);

                    }
                    else {
                        // Decrements first and then shows the new value, so the first tick after a
                        // start shows 59.
                        count--;
                        tvSendVerify.setText(String.format(getResources().getString(R.string.verify_code_wait),count));
                        tvSendVerify.setClickable(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng session record for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    public class NowTextWatch extends MyTextWatch {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Requires both phone numbers to be exactly 11 characters, the code exactly 4 and the
            // password at least 6. For example, a 5-character password keeps the button disabled
            // and grey.
            if(etOlderMobiler.getText().toString().length() == 11 && etVerify.getText().toString().length() == 4
                    && etOlderPsd.getText().toString().length() > 5 && etNewMobiler.getText().toString().length()==11){
                btnConfirm.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
                btnConfirm.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
            }
        }
    }
}
