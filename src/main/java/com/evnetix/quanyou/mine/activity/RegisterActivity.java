/*
 * Second of three registration steps: the user enters a password twice and an optional invite
 * code. A text watcher on all three fields enables the register button only while both passwords
 * are 6 to 18 characters long and contain no emoji. On click the passwords must match. The mobile
 * number received from the previous screen and the password are then forwarded to
 * RegisterActivity2. This happens directly when the invite code is empty; otherwise it happens
 * only after the server accepts the code, and the code is forwarded too.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.presenter.RegisterPresenter;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener {
    private ContainsEmojiEditText etPsd, etConfirmPsd, et_invateed_code;
    private Button btnRegister;
    /**
     * These fields are read again on every click, and the invite-code callback reads psd and
     * invateCode from them when the reply arrives.
     */
    private String invateCode, confirm, psd;

    @Override
    protected RegisterPresenter loadingPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        etPsd = findViewById(R.id.et_psd);
        etConfirmPsd = findViewById(R.id.et_confirm_psd);
        et_invateed_code = findViewById(R.id.et_invateed_code);

        // All three fields share the same check, so editing the invite code also re-evaluates the
        // button, although the code itself is never checked there.
        etPsd.addTextChangedListener(new NowTextWatch());
        etConfirmPsd.addTextChangedListener(new NowTextWatch());
        et_invateed_code.addTextChangedListener(new NowTextWatch());

        btnRegister = findViewById(R.id.btn_register);

        initHeadTitle("2/3");
        initHeadTitleColor(getResources().getColor(R.color.base_main_text_color));
        initLeftReturnArrImg(R.mipmap.nav_back_black);
        initHeadBgColor(R.color.base_bg_color);

        btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        psd = etPsd.getText().toString();
        confirm = etConfirmPsd.getText().toString();
        invateCode = et_invateed_code.getText().toString();
        switch (v.getId()) {
            case R.id.btn_register:
                // Password equality is checked only here, because the watcher looks at length and
                // emoji only.
                if (!psd.equals(confirm)) {
                    UiHelper.Toast(this, R.string.diff_register);
                } else {
                    if (StringUtils.isEmpty(invateCode)) {
                        Intent intent = new Intent(this, RegisterActivity2.class);
                        // The mobile number arrives as "registerMobile" and is passed on as
                        // "mobile".
                        intent.putExtra("mobile", getIntent().getStringExtra("registerMobile"));
                        intent.putExtra("psd", psd);
                        startActivity(intent);
                    } else {
                        // A non-empty code must pass invite_code_validate before the user moves
                        // on. Any failure shows the invalid-code toast and keeps the user on this
                        // screen.
                        HttpPostAsyn asyn = new HttpPostAsyn("common");
                        asyn.addParamters("action", "invite_code_validate");
                        asyn.addParamters("code", invateCode);
                        asyn.addCallBack(new HttpCallBack() {
                            @Override
                            public void onFailure(CustomizException e) throws Exception {
                                UiHelper.Toast(RegisterActivity.this, "邀请码有误，请检查邀请码");
                            }

                            @Override
                            public void onResponse(Object object) throws Exception {
                                Intent intent = new Intent(RegisterActivity.this, RegisterActivity2.class);
                                intent.putExtra("mobile", getIntent().getStringExtra("registerMobile"));
                                intent.putExtra("psd", psd);
                                intent.putExtra("invateCode", invateCode);
                                startActivity(intent);
                            }
                        });
                        OkHttpUtil.HttpAsyn(asyn);
                    }

                }
                break;
        }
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

    public class NowTextWatch extends MyTextWatch {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both passwords must be free of emoji; otherwise a toast shows and the button keeps
            // its previous state.
            if(!AppUtil.containsEmoji(etPsd.getText().toString())&& !AppUtil.containsEmoji(etConfirmPsd.getText().toString())){
                // The length bounds are exclusive, so 6 to 18 characters pass: a length of 5 or 19
                // disables the button, and 6 or 18 enables it.
                if (etPsd.getText().toString().length() > 5 && etPsd.getText().toString().length() < 19
                        && etConfirmPsd.getText().toString().length() > 5 && etConfirmPsd.getText().toString().length() < 19) {
                    btnRegister.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                    btnRegister.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
                }
            } else {
                UiHelper.Toast(RegisterActivity.this, "密码为6-18字母或数字");
            }
        }
    }

}
