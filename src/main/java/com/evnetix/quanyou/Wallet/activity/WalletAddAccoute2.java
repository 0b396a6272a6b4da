/*
 * Second step of adding a withdrawal account. It shows the mobile number passed in the intent,
 * takes a typed verification code and runs a resend countdown. The presenter handles both sending
 * the code and submitting. It reads mobile, name and code through the view getters, and startCount
 * is the view method that begins the countdown. A Timer on a background thread posts tick messages
 * to mHandler, which updates the resend label on the main thread.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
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
import com.evnetix.quanyou.Wallet.presenter.WalletAddAccoute2Presenter;
import com.evnetix.quanyou.Wallet.view.IAddAccountView;

import java.util.Timer;
import java.util.TimerTask;

/***********
 * 添加提现账号第二页
 */
public class WalletAddAccoute2 extends BaseActivity<WalletAddAccoute2Presenter> implements View.OnClickListener,IAddAccountView {

    private Button   btnAddAccountOk2;
    private EditText etWalletAddAccount2;
    private EditText etWalletAddVerfy;
    private TextView tvSendVerify;
    private String mobile;
    private String name;
    /**
     * Message code that marks countdown ticks for mHandler.
     */
    private final int TIMER_WHAT = 100;
    /**
     * Countdown length in seconds, since the timer fires once a second.
     */
    private final int TIME_MAX_WAIT = 60;
    /**
     * Read by the timer thread to decide when to stop, and decremented only by mHandler.
     */
    private int     count;
    /**
     * Created in initDate during onCreate, so it exists before any click can reach startCount.
     */
    private Handler mHandler;

    @Override
    protected WalletAddAccoute2Presenter loadingPresenter() {
        return new WalletAddAccoute2Presenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_add_account2);
        initHeadTitle("添加提现账号");
        initLeftReturnArrImg(0);
        findViews();
        initDate();

    }

    private void findViews() {

        etWalletAddAccount2 = (EditText) findViewById(R.id.et_wallet_add_account2);
        etWalletAddVerfy = (EditText) findViewById(R.id.et_wallet_add_verfy);
        tvSendVerify = (TextView) findViewById(R.id.tv_send_verify);
        btnAddAccountOk2 = (Button) findViewById(R.id.btn_add_account_ok2);

        btnAddAccountOk2.setOnClickListener(this);
        tvSendVerify.setOnClickListener(this);

    }


    private void initDate() {
        Intent intent = this.getIntent();
        // Read once here. getmobile returns this value, not whatever is later typed into the
        // account field.
        mobile = intent.getStringExtra("mobile");
        name = intent.getStringExtra("name");
        if (!StringUtil.isEmpty(mobile)) {

            etWalletAddAccount2.setText(mobile);
            // Puts the cursor after the prefilled number.
            etWalletAddAccount2.setSelection(mobile.length());
        }
        etWalletAddVerfy.requestFocus();

        // A Handler built without a looper binds to the current thread's looper, here the main
        // thread, so tick handling runs where views may be changed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TIMER_WHAT:
                        // Starting from 60, the first tick shows 59 and the sixtieth shows 0. The
                        // next tick finds count at 0, shows the resend text and makes it clickable
                        // again.
                        if (count <= 0) {
                            tvSendVerify.setText(R.string.verify_code_resend);
                            tvSendVerify.setClickable(true);
                        } else {
                            count--;
                            tvSendVerify.setText(String.format(getResources().getString(R.string.verify_code_wait), count));
                            tvSendVerify.setClickable(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_verify:
                getPresenter().sendVerfiCode(this);
                break;
            case R.id.btn_add_account_ok2:
                // Submits the intent-supplied mobile and name together with the typed code.
                getPresenter().nextAccountManage(this,getmobile(),getName(),getcaptcha());
                break;
        }
    }



    @Override
    public void startCount() {
        // Resetting to 60 on each call restarts a full countdown after a resend.
        count = TIME_MAX_WAIT;
        // Each call makes its own Timer, and that Timer cancels itself when the count runs out.
        final Timer timer = new Timer();
        TimerTask timeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so it posts a message instead of touching views.
                mHandler.sendEmptyMessage(TIMER_WHAT);
                // The tick that finds count at 0 stops the timer. Its posted message also finds 0,
                // because the handler never goes below 0, and shows the resend text.
                if (count <= 0) {
                    timer.cancel();
                }
            }
        };
        // First tick after one second, then one every second.
        timer.schedule(timeTask, 1000, 1000);
    }

    @Override
    public String getmobile() {
        return mobile;
    }

    @Override
    public String getcaptcha() {
        return etWalletAddVerfy.getText().toString().trim();
    }

    @Override
    public String getName() {
        return name;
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
