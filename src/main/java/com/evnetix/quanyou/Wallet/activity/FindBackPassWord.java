/*
 * Lets the user recover the withdrawal password by phone number and verification code. The
 * send-code label calls FindBackPassWordPresenter.getCaptcha. The OK button checks that both
 * fields are filled before calling verification, and the presenter reads the inputs through
 * getmobile and getcaptcha. startCount runs a one-second Timer on a background thread that only
 * posts messages, while mHandler on the main thread lowers count and updates the label, so count
 * is shared between the two threads. From the first tick the label stays unclickable until count
 * reaches 0 and the resend text is shown.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.model.FindBackPwdView;
import com.evnetix.quanyou.Wallet.presenter.FindBackPassWordPresenter;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.NoDoubleClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class FindBackPassWord extends BaseActivity<FindBackPassWordPresenter> implements View.OnClickListener, FindBackPwdView {


    private Button btnAddAccountOk2;
    private EditText etWalletFindbackAccount2;
    private EditText etWalletFindbackpwd;
    private TextView tvSendVerify;
    private Handler mHandler;
    private final int TIMER_WHAT = 100;
    /**
     * Seconds left in the countdown; set to TIME_MAX_WAIT by startCount and decreased only by
     * mHandler.
     */
    private int count;
    private final int TIME_MAX_WAIT = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_findbackpwd);
        findViews();
    }

    private void findViews() {
        initHeadTitle("找回提现密码");
        initLeftReturnArrImg(0);
        etWalletFindbackAccount2 = (EditText) findViewById(R.id.et_wallet_findback_account2);
        etWalletFindbackpwd = (EditText) findViewById(R.id.et_wallet_findbackpwd);
        tvSendVerify = (TextView) findViewById(R.id.tv_send_verify);
        btnAddAccountOk2 = (Button) findViewById(R.id.btn_add_account_ok2);
        btnAddAccountOk2.setOnClickListener(this);
        tvSendVerify.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getPresenter().getCaptcha(FindBackPassWord.this, 0);
            }
        });
        initDate();
    }

    private void initDate() {
        // Created from onCreate with no Looper argument, so it is bound to the main thread and may
        // touch the views.
        mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case TIMER_WHAT:
                        // Example: starting from 30, the ticks show 29, 28 and so on down to 0.
                        // The next tick finds count at 0, shows the resend text and makes the
                        // label clickable again.
                        if (count <= 0) {
                            tvSendVerify.setText(R.string.verify_code_resend);
                            tvSendVerify.setClickable(true);
                        } else {
                            count--;
                            tvSendVerify.setText(String.format(getResources().getString(
                                    R.string.verify_code_wait), count));
                            tvSendVerify.setClickable(false);
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected FindBackPassWordPresenter loadingPresenter() {
        return new FindBackPassWordPresenter();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_add_account_ok2:
                // The phone field is checked first, so with both fields empty only the
                // phone-number message is shown.
                if (StringUtil.isEmpty(getmobile())) {
                    UiHelper.Toast(this, "手机号码不能为空");
                } else if (StringUtil.isEmpty(getcaptcha())) {
                    UiHelper.Toast(this, "验证码不能为空");
                } else {
                    getPresenter().verification(this);
                }
                break;
        }
    }

    @Override
    public String getmobile() {
        return etWalletFindbackAccount2.getText().toString().trim();
    }

    @Override
    public String getcaptcha() {
        return etWalletFindbackpwd.getText().toString().trim();
    }

    @Override
    public void startCount() {

        // Each call restarts from 30 and creates a new Timer.
        count = TIME_MAX_WAIT;
        final Timer timer = new Timer();
        final TimerTask timeTask = new TimerTask() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER_WHAT);

                // count is lowered on the main thread, so the tick that sees 0 has already posted
                // a message that will also find 0 and show the resend text.
                if (count <= 0) {
                    timer.cancel();
                }
            }
        };
        // First tick after one second, then one every second.
        timer.schedule(timeTask, 1000, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page session, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
