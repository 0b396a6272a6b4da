/*
 * Shows the user's balance and routes the withdraw tap to one of three screens. Each onResume asks
 * the presenter for the balance, and the presenter's callback loadMoney stores money, status and
 * isBinding, saves status to preferences and shows the amount. The withdraw branch and the
 * header's right-hand text both read those stored fields. Until loadMoney has run, both flags are
 * 0, so a withdraw tap opens the add-account screen.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.bean.UserBalanceBean;
import com.evnetix.quanyou.Wallet.presenter.WalletActivityPresenter;
import com.evnetix.quanyou.Wallet.view.IWalletView;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.utils.PreferencesUtil;

/***********
 * 钱包页面
 */
public class WalletActivity  extends BaseActivity<WalletActivityPresenter> implements IWalletView, View.OnClickListener {

    private TextView   wallet_yu_e, wallet_tx,wallet_yu_e_mx;
    private double     money;
    /**
     * Set only in loadMoney. They choose the screen for a withdraw tap and are forwarded to
     * account management.
     */
    private int status,isBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initView();
        initLeftReturnArrImg(0);
        initHeadRightText(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, AccountManagementActivity.class);
                // Both flags travel as strings, e.g. 1 becomes "1", so the receiving screen must
                // parse them.
                intent.putExtra("isBinding", isBinding + "");
                intent.putExtra("status", status + "");
                startActivity(intent);
            }
        },"余额管理");
    }

    private void initView() {
        wallet_yu_e = (TextView) findViewById(R.id.tv_wallet_yer);
        wallet_tx = (TextView) findViewById(R.id.tv_wallet_tx);
        wallet_yu_e_mx = (TextView) findViewById(R.id.tv_wallet_yemx);

        initHeadTitle("宝贝余额");
        wallet_yu_e_mx.setOnClickListener(this);
        wallet_tx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wallet_tx:
                // isBinding 1 leads to withdrawal or password setup, depending on status.
                // isBinding 0 leads to adding an account. Any other value makes the tap do
                // nothing.
                if (1 == isBinding) {
                    if (1 == status) {
                        Intent intent = new Intent(this, AccountTiXian.class);
                        // The amount is passed as a string made by concatenation, e.g. 12.5
                        // becomes "12.5".
                        intent.putExtra("money", money + "");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, SetTiXianPwd.class));
                    }
                } else if (isBinding == 0) {
                    startActivity(new Intent(this, WalletAddAccount.class));
                }

                break;
            case R.id.tv_wallet_yemx:
                startActivity(new Intent(this, WalletTouchBalanceActivity.class));
                break;
        }
    }

    @Override
    protected WalletActivityPresenter loadingPresenter() {
        return new WalletActivityPresenter();
    }

    @Override
    public void loadMoney(UserBalanceBean bean) {
        money = bean.getMoney();
        status = bean.getStatus();
        try {
            // If saving fails, the error is only logged, and isBinding and the amount are still
            // updated below.
            PreferencesUtil.getInstance().putIng("status",status);
        } catch (CustomizException e) {
            e.printStackTrace();
        }
        isBinding = bean.getIsBinding();
        // The double is printed as Java formats it, so 10 shows as "￥10.0".
        wallet_yu_e.setText("￥" + money);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloading on every resume picks up changes made on screens opened from here, such as
        // after a withdrawal.
        getPresenter().getMoney();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
