/*
 * Password-change screen with three password fields: old, new and confirm. A text watcher enables
 * the confirm button only when each field has at least 6 characters. On tap, onClick reads the
 * fields and CommitPsd checks that the two new entries match before posting old and new passwords
 * to the server. A successful response shows a toast and closes the screen.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener{
    private ContainsEmojiEditText etOlderPsd;
    private ContainsEmojiEditText etNewPsd;
    private ContainsEmojiEditText etSecondNewpsd;
    private Button btnChangepsdConfirm;

    @Override
    protected BasePresenter loadingPresenter() {
        // No presenter is used; this screen makes its request directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepsd);
        initHeadTitle("修改密码");
        initLeftReturnArrImg(0);
        etOlderPsd = (ContainsEmojiEditText) findViewById(R.id.et_older_psd);
        etNewPsd = (ContainsEmojiEditText) findViewById(R.id.et_new_psd);
        etSecondNewpsd = (ContainsEmojiEditText) findViewById(R.id.et_second_newpsd);
        btnChangepsdConfirm = (Button)findViewById(R.id.btn_changepsd_confirm);
        btnChangepsdConfirm.setOnClickListener(this);
        etOlderPsd.addTextChangedListener(new NowTextWatch());
        etNewPsd.addTextChangedListener(new NowTextWatch());
        // All three fields share the same check, so editing any of them re-evaluates the button.
        etSecondNewpsd.addTextChangedListener(new NowTextWatch());
    }

    @Override
    public void onClick(View v) {
        String sOldPad=etOlderPsd.getText().toString();
        String sNewPad = etNewPsd.getText().toString();
        String sNewSecondPad =etSecondNewpsd.getText().toString();
        switch (v.getId()){
            case R.id.btn_changepsd_confirm:
                  // The argument order is (old, confirm, new), which differs from the field order;
                  // swapping the last two has no effect on the equality check, but the third
                  // argument is the value sent as newPwd.
                  CommitPsd(sOldPad,sNewSecondPad,sNewPad);
                break;
        }

    }
    public void CommitPsd(String sOldPad,String sNewSecondPad,String sNewPad)
    {
        // Only the two new entries are compared. A mismatch stops here without a request, and
        // whether the new password differs from the old one is not checked.
        if (!sNewPad.equals(sNewSecondPad)){
            UiHelper.Toast(this,"密码不一致，请确认");
            return;
        }
        final HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action","update_pwd");
        // The confirmation entry is not sent; only the old password and the new one go to
        // update_pwd.
        asyn.addParamters("oldPwd",sOldPad);
        asyn.addParamters("newPwd",sNewPad);

        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
             UiHelper.Toast(ChangePasswordActivity.this,"密码修改成功");
                finish();
            }
        });
        // The response is requested as a String; onResponse ignores its content and treats any
        // response as success.
        OkHttpUtil.HttpAsyn(asyn,String.class);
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
            // A length above 5 means at least 6 characters in every field. For example, 6, 6 and 5
            // characters keeps the button disabled.
            if(etOlderPsd.getText().toString().length()>5 && etNewPsd.getText().toString().length() > 5
                    && etSecondNewpsd.getText().toString().length() > 5){
                btnChangepsdConfirm.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
                btnChangepsdConfirm.setEnabled(true);
            } else {
                btnChangepsdConfirm.setEnabled(false);
                btnChangepsdConfirm.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
            }
        }
    }
}
