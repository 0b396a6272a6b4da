/*
 * Sets the withdrawal password in two entries on a PayPwdEditText. While firstEntry is true, the
 * finish listener stores each entry in pwd2; afterwards it compares each entry with pwd2 and keeps
 * a match in newPwd for getPwd. onClick uses the label text as the step marker. The first click
 * switches to the confirmation prompt, clears the field and sets firstEntry to false, and the
 * second click calls SetTiXianPwdPresenter.setPassWord. A broadcast with action afterMaxLength
 * disables OK through the receiver registered in onCreate and unregistered in onDestroy.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.presenter.PayPwdEditText;
import com.evnetix.quanyou.Wallet.presenter.SetTiXianPwdPresenter;
import com.evnetix.quanyou.Wallet.view.SetPwdView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.AppUtil;

/**
 * Two-step setup of the withdrawal password: a first entry, then a confirmation. The step is given
 * by the tvText label and the firstEntry flag.
 */
public class SetTiXianPwd extends BaseActivity<SetTiXianPwdPresenter> implements View.OnClickListener, SetPwdView {

    private String pwd2 = null;
    /**
     * Written only when a confirmation equals pwd2, so getPwd returns null until a matching
     * confirmation is finished.
     */
    private String newPwd;
    private Button btnOk2;
    private receiver receiver;
    private boolean firstEntry = true;
    private PayPwdEditText ppePwd;
    private TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_updata_password);
        initHeadTitle("设置提现密码");
        IntentFilter filter = new IntentFilter();
        filter.addAction("afterMaxLength");
        receiver = new receiver();
        AppUtil.registerPrivateReceiver(this, receiver, filter);
        findViews();
        initData();
    }

    private void findViews() {
        tvText = ((TextView) findViewById(R.id.tv_text));
        ppePwd = ((PayPwdEditText) findViewById(R.id.ppe_pwd));
        btnOk2 = ((Button) findViewById(R.id.btn_ok2));
        btnOk2.setOnClickListener(this);
    }

    private void initData() {
        tvText.setText("请设置提现密码");
        ppePwd.initStyle(R.drawable.edit_num_bg, 6, 1.0f, R.color.base_line_color, R.color.base_main_text_color, 20);
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            private boolean aterMaxLength;

            @Override
            public void onFinish(String password) {
                try {
                    // A CustomizException from this read is printed, and the listener carries on
                    // with the steps below, which set the button again on every path.
                    aterMaxLength = PreferencesUtil.getInstance().getBoolean("afterMaxLength");
                    if (aterMaxLength) {
                        btnOk2.setEnabled(false);
                    } else {
                        btnOk2.setEnabled(true);
                    }
                } catch (CustomizException e) {
                    e.printStackTrace();
                }
                // firstEntry is only changed by onClick, so finishing several entries before the
                // first OK click keeps overwriting pwd2 with the latest one.
                if (firstEntry) {
                    pwd2 = password;
                    btnOk2.setEnabled(true);
                    firstEntry = true;
                } else {
                    if (!pwd2.equals(password)) {
                        Toast.makeText(SetTiXianPwd.this, "您输入的密码不一致,请从新设置", Toast.LENGTH_LONG).show();
                        btnOk2.setEnabled(false);
                        // The return skips the length check below, so OK stays disabled after a
                        // mismatch.
                        onStart();
                        return;
                    } else {
                        btnOk2.setEnabled(true);
                        newPwd = password;
                    }
                }
                // Unless the confirmation differed, this check decides last: OK is enabled only for
                // exactly 6 characters.
                if (password.length() == 6) {
                    btnOk2.setEnabled(true);
                } else {
                    btnOk2.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok2:
                String tvtext = tvText.getText().toString();
                String line2 = "请再次确认提现密码";
                // Any label other than the confirmation prompt counts as the first step, so the
                // presenter is only reached after one click has switched the label.
                if (!tvtext.equals(line2)) {
                    tvText.setText(line2);
                    btnOk2.setEnabled(false);
                    // With firstEntry false, the next finished entry is compared with pwd2 instead
                    // of replacing it.
                    ppePwd.editText.setText("");
                    firstEntry = false;
                } else {
                    getPresenter().setPassWord(this);
                }
                break;
        }
    }

    @Override
    protected SetTiXianPwdPresenter loadingPresenter() {
        return new SetTiXianPwdPresenter();
    }

    @Override
    public String getPwd() {
        return newPwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver is removed when the activity is
        // destroyed.
        unregisterReceiver(receiver);
    }

    public class receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("afterMaxLength")) {
                btnOk2.setEnabled(false);
            }
        }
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
