/*
 * Changes the withdrawal password over three prompts in tvText: old password, new password, and
 * new password again. onClick uses the label text as the step marker. The PayPwdEditText finish
 * listener always keeps the latest entry in pwd and enables OK, while the newPwd1 and newPwd2
 * flags, set by onClick, send the next entry into pwd2 or pwd3. On the confirmation step, matching
 * entries go to UpdataPassWordPresenter.ValidateOldPwd, which reads getOldPwd and getNewPwd.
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

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.presenter.PayPwdEditText;
import com.evnetix.quanyou.Wallet.presenter.UpdataPassWordPresenter;
import com.evnetix.quanyou.Wallet.view.UpdataPassWordView;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.utils.AppUtil;

public class UpdataPassWord extends BaseActivity<UpdataPassWordPresenter> implements View.OnClickListener, UpdataPassWordView {

    private PayPwdEditText payPwdEditText;
    private TextView tvText;
    private onreceiver receiver;
    /**
     * Static so setButtonable can reach it without an instance; it holds the button from the most
     * recent onCreate.
     */
    private static Button btn_ok2;
    /**
     * One-shot flags set by onClick: the next finished entry goes to pwd2 or pwd3, and the flag is
     * reset.
     */
    private boolean newPwd1 = false;
    private boolean newPwd2 = false;
    private String pwd;
    private String pwd2;
    private String pwd3;
    private String oldPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_updata_password);
        initHeadTitle("修改提现密码");
        initLeftReturnArrImg(0);
        payPwdEditText = (PayPwdEditText) findViewById(R.id.ppe_pwd);
        tvText = (TextView) findViewById(R.id.tv_text);
        btn_ok2 = (Button) findViewById(R.id.btn_ok2);
        IntentFilter filter = new IntentFilter();
        filter.addAction("afterMaxLength");
        receiver = new onreceiver();
        AppUtil.registerPrivateReceiver(this, receiver, filter);
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 1.0f,
                R.color.base_line_color, R.color.base_main_text_color, 20);
        payPwdEditText
                .setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {

                    @Override
                    public void onFinish(String password) {
                        // Example: after the click on the old-password step, entering 123456
                        // stores it in pwd2 and pwd. A further entry before the next click only
                        // replaces pwd.
                        if (newPwd1) {
                            pwd2 = password;//新的提现密码
                            newPwd1 = false;
                        }
                        if (newPwd2) {
                            pwd3 = password;//确认新的提现密码
                            newPwd2 = false;
                        }
                        pwd = password;
                        btn_ok2.setEnabled(true);
                    }
                });

        btn_ok2.setOnClickListener(this);
    }

    @Override
    protected UpdataPassWordPresenter loadingPresenter() {
        return new UpdataPassWordPresenter();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok2:
                String line = tvText.getText().toString();
                String line1 = "请输入新的提现密码";
                String line2 = "请再次输入新的提现密码";

                // On the confirmation step the presenter is called only when both new entries
                // match; otherwise the next entry is taken as the new password again.
                if (line.equals(line2)) {
                    // The field is emptied before the check, so a mismatch leaves an empty field
                    // for the new password to be entered again.
                    payPwdEditText.editText.setText("");
                    if (pwd2.equals(pwd3)) {
                        getPresenter().ValidateOldPwd(this);
                    } else {
                        UiHelper.Toast(this, "两次密码不一致,请重新输入");
                        newPwd1 = true;
                    }
                }
                // Runs on every click. After the confirmation step the label returns to the
                // new-password prompt whether or not the entries matched, and on the old-password
                // step it advances to that prompt.
                tvText.setText(line1);
                if (line.equals(line1)) {
                    tvText.setText(line2);
                    newPwd2 = true;
                }
                if (line != line2) {
                    payPwdEditText.editText.setText("");
                }
                // The old password is the last finished entry, taken from pwd, and newPwd1 makes
                // the next entry the new password.
                if (line.equals("请输入旧的提现密码")) {
                    newPwd1 = true;
                    oldPwd = pwd;
                }
                break;
        }
    }

    /**
     * Lets other code enable or disable OK through the class, acting on the latest instance's
     * button.
     */
    public static void setButtonable(boolean enabled) {
        btn_ok2.setEnabled(enabled);
    }

    @Override
    public String getOldPwd() {
        return oldPwd;
    }

    @Override
    public String getNewPwd() {
        return pwd3;
    }

    public class onreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("afterMaxLength")) {
                btn_ok2.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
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
