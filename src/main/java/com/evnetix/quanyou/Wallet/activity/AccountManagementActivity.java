/*
 * Shows the user's single withdrawal account and lets them add it, delete it, or go to
 * withdrawal-password setup. On create, findViews binds the views, builds the title bar and fires
 * the cash_account_info request. The result toggles between the account row and the add-account
 * link: a null response shows the link, and anything else is parsed as JSON into the row. Deleting
 * posts del_cash_account and flips the same two views back. The two views are kept mutually
 * exclusive by every path that touches them.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:账户管理
 */

public class AccountManagementActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvWalletTjzh;
    private RelativeLayout rlAccount;
    private ImageView ivZhifubao;
    private TextView tvAccountName;
    private TextView tvAccountNumb;
    private TextView tvAccountDel;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_ama);
        findViews();
    }

    private void findViews() {
        rlAccount = (RelativeLayout) findViewById(R.id.rl_account);
        ivZhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
        tvAccountName = (TextView) findViewById(R.id.tv_account_name);
        tvAccountDel = (TextView) findViewById(R.id.tv_account_del);
        tvAccountNumb = (TextView) findViewById(R.id.tv_account_numb);
        tvWalletTjzh = (TextView) findViewById(R.id.tv_wallet_tjzh);
        //标题栏
        initHeadTitle("账户管理");
        initLeftReturnArrImg(0);
        // The right title text branches on a stored status: 0 opens SetTiXianPwd to create a
        // withdrawal password, and any other value opens AccountAddManager. If reading the
        // preference throws CustomizException, the trace is printed and the tap does nothing.
        initHeadRightText(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int statuss = PreferencesUtil.getInstance().getInt("status");
                    if (statuss == 0) {
                        //跳转到设置页
                        Intent intent = new Intent(AccountManagementActivity.this, SetTiXianPwd.class);
                        startActivity(intent);
                    } else {
                        //跳转到修改页
                        Intent intent = new Intent(AccountManagementActivity.this, AccountAddManager.class);
                        startActivity(intent);
                    }
                } catch (CustomizException e) {
                    e.printStackTrace();
                }

            }
        }, "提现密码设置");
        // Runs only after every view field is bound, because the response callback writes straight
        // into tvWalletTjzh, rlAccount and both account TextViews.
        initDate();
        tvWalletTjzh.setOnClickListener(this);
        tvAccountDel.setOnClickListener(this);

    }

    private void initDate() {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action", "cash_account_info");
        // The callback casts the response to String, so the HTTP layer is expected to deliver a
        // String or null.
        httpPostAsyn.addCallBack(new HttpCallBack() {
            @Override
            public void onResponse(Object response) {
                String responsStr = (String) response;
                if (responsStr == null) {
                    tvWalletTjzh.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.GONE);
                } else {
                    // Visibility switches before parsing, so a JSONException still leaves the row
                    // visible with whatever text the views already held.
                    tvWalletTjzh.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.VISIBLE);
                    try {
                        JSONObject jsonObject = new JSONObject(responsStr);
                        tvAccountName.setText(jsonObject.getString("name"));
                        // Keeps the first three characters and masks the rest with ten asterisks
                        // whatever the tail length. For example, "abc12345" becomes
                        // "abc**********". The account needs at least three characters.
                        String str = (jsonObject.getString("account"));
                        String masked = str.substring(0, 3) + "**********";
                        tvAccountNumb.setText(masked);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            // A failed request changes no view.
            @Override
            public void onFailure(CustomizException e) {

            }
        });
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_tjzh:
                //跳转到添加账户页面
                Intent intent = new Intent(this, WalletAddAccount.class);
                startActivity(intent);
                break;
            // This case fires only if a view with id iv_head_left reports clicks to this activity.
            // findViews registers only the add-account text and the delete text here.
            case R.id.iv_head_left:
                //跳转到钱包页面
                Intent intent_two = new Intent(this, WalletActivity.class);
                startActivity(intent_two);
                break;
            case R.id.tv_account_del:

                deleteAccount();
                break;
        }
    }

    /**
     * Sends no account identifier, only the action name. Any response counts as success: it
     * toasts, hides the row and shows the add-account link again. Failures are ignored, so the row
     * stays on screen.
     */
    public void deleteAccount() {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action", "del_cash_account");
        httpPostAsyn.addCallBack(new HttpCallBack() {
            @Override
            public void onResponse(Object response) {
                UiHelper.Toast(AccountManagementActivity.this, "删除账号成功");
                rlAccount.setVisibility(View.GONE);
                tvWalletTjzh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(CustomizException e) {

            }
        });
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics SDK sees the start and end of each visit to this
        // page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
