/*
 * Collects an account and a real name for a withdrawal account, then posts a binding request. A
 * tap on the confirm button runs addAccount, which trims and checks both fields and only then
 * calls nextAccountManage. nextAccountManage builds a "user" request with action
 * binding_cash_account. On response it shows a success toast, opens account management and closes
 * this screen. The screen has no presenter.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.UiHelper;

/***********
 * 绑定提现账户页面
 */
public class WalletAddAccount extends BaseActivity implements View.OnClickListener {

    private EditText accountName;
    private EditText realName;
    private Button   addAccoountOk;

    @Override
    protected BasePresenter loadingPresenter() {
        // No presenter: the request is built and sent directly from this activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_add_account);
        initView();
    }

    private void initView() {
        accountName = (EditText) findViewById(R.id.et_wallet_add_account);
        realName = (EditText) findViewById(R.id.et_wallet_add_realName);
        addAccoountOk = (Button) findViewById(R.id.btn_add_account_ok);


        initHeadTitle("添加提现账户");
        initLeftReturnArrImg(0);

        addAccoountOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_account_ok:
                addAccount();
                break;
        }
    }


    public void addAccount() {
        // Trimming makes an input of only spaces count as empty.
        final String mobile = accountName.getText().toString().trim();
        String realname = realName.getText().toString().trim();
        // The account is checked before the name, so one tap shows at most one toast.
        if (StringUtil.isEmpty(mobile)) {
            UiHelper.Toast(this, "支付宝账号不能为空!");
        } else if (StringUtil.isEmpty(realname)) {
            UiHelper.Toast(this, "姓名不能为空!");
        } else {
            nextAccountManage(mobile, realname);
        }
    }

    /**
     * 绑定提现账户后跳转账户管理
     */
    public void nextAccountManage(String mobile, String name) {
    HttpPostAsyn asyn= new HttpPostAsyn("user");
    asyn.addCallBack(new HttpCallBack() {
        @Override
        public void onFailure(CustomizException error) throws  Exception {

        }

        @Override
        public void onResponse(Object object) throws Exception {
            UiHelper.Toast(WalletAddAccount.this, "添加提现账户成功!");
            startActivity(new Intent(WalletAddAccount.this, AccountManagementActivity.class));
            // Finishing removes the form, so Back from account management does not return to it.
            finish();

        }
    });
        // Parameters are added after the callback and before the request is handed to OkHttpUtil,
        // which must come last.
        asyn.addParamters("action","binding_cash_account");
        asyn.addParamters("account",mobile);
        asyn.addParamters("name",name);
        OkHttpUtil.HttpAsyn(asyn);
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
