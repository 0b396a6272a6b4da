/*
 * Runs the withdrawal screen. It shows the balance passed in the "money" extra and offers six
 * fixed-amount chips. Each chip tap goes through setViewSelected, which marks one chip and calls
 * show() to compare its amount with the displayed balance. show() enables or disables the withdraw
 * button and records the amount and the balance that would remain. Pressing the button after any
 * selection opens the password dialog. Entering a non-empty password posts user_cash with the
 * recorded amount, and on success the remaining balance replaces the displayed one.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.inputPsdView.InputPwdView;
import com.evnetix.quanyou.widget.inputPsdView.MyInputPwdUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountTiXian extends BaseActivity implements View.OnClickListener {
    private TextView wallet_yu_e,tixian_20,tixian_50,tixian_100,tixian_200,tixian_500,tixian_1000;
    private Button wallet_tixian;
    /**
     * The six amount chips in screen order. setViewSelected walks this list to select the tapped
     * chip and clear the rest.
     */
    private List<View> list = new ArrayList<>();
    /**
     * FLAG follows whether selectedChip is selected. SELECTED turns true on the first chip tap,
     * and nothing here sets it back.
     */
    private boolean FLAG = false,SELECTED=false;
    /**
     * wallet_yu_e2 is the balance parsed from the on-screen text. yu_e3 is that balance minus the
     * chosen chip's amount, computed at selection time and displayed after a successful
     * withdrawal.
     */
    private float wallet_yu_e2,yu_e3;
    /**
     * tixian_money holds the text of the last chip whose amount fit the balance. That text is what
     * gets sent as the withdrawal amount.
     */
    private String tixian_money,editText, tixian_psd;
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Kept so that showToast can cancel the previous toast before showing the next one.
     */
    private  Toast toast;
    private View selectedChip;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_tixian);
        initView();
        initdata();
    }

    private void initView() {
        wallet_yu_e = (TextView) findViewById(R.id.tv_wallet_yu_e);
        tixian_20 = (TextView) findViewById(R.id.tv_tixian_20);
        tixian_50 = (TextView) findViewById(R.id.tv_tixian_50);
        tixian_100 = (TextView) findViewById(R.id.tv_tixian_100);
        tixian_200 = (TextView) findViewById(R.id.tv_tixian_200);
        tixian_500 = (TextView) findViewById(R.id.tv_tixian_500);
        tixian_1000 = (TextView) findViewById(R.id.tv_tixian_1000);
        wallet_tixian= (Button) findViewById(R.id.btn_wallet_tixian);
        tixian_20.setOnClickListener(this);
        tixian_50.setOnClickListener(this);
        tixian_100.setOnClickListener(this);
        tixian_200.setOnClickListener(this);
        tixian_500.setOnClickListener(this);
        tixian_1000.setOnClickListener(this);
        wallet_tixian.setOnClickListener(this);

        list.add(tixian_20);
        list.add(tixian_50);
        list.add(tixian_100);
        list.add(tixian_200);
        list.add(tixian_500);
        list.add(tixian_1000);
        initHeadTitle("提现");
        initLeftReturnArrImg(0);
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);

    }

    private void initdata() {
        // The balance lives only as this text. show() parses it back each time, so once a
        // withdrawal succeeds, later checks use the reduced figure.
        wallet_yu_e.setText(getIntent().getStringExtra("money"));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian_20:
                setViewSelected(tixian_20);
                break;
            case R.id.tv_tixian_50:
                setViewSelected(tixian_50);
                break;
            case R.id.tv_tixian_100:
                setViewSelected(tixian_100);
                break;
            case R.id.tv_tixian_200:
                setViewSelected(tixian_200);
                break;
            case R.id.tv_tixian_500:
                setViewSelected(tixian_500);
                break;
            case R.id.tv_tixian_1000:
                setViewSelected(tixian_1000);
                break;
            case R.id.btn_wallet_tixian:
                // The withdraw button is disabled whenever the chosen amount exceeds the balance,
                // so reaching this point means the last selected chip was affordable.
                if (SELECTED) {
                    myInputPwdUtil.setMoney(tixian_money);
                    // A new listener is installed on every press, replacing the one from any
                    // earlier press.
                    myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
                        @Override
                        public void hide() {
                            myInputPwdUtil.hide();
                        }

                        @Override
                        public void forgetPwd() {
                            startActivity(new Intent(AccountTiXian.this, FindBackPassWord.class));
                        }

                        @Override
                        public void finishPwd(String psd) {
                            tixian_psd = psd;
                            // An empty password sends nothing and leaves the dialog open.
                            if (!StringUtils.isEmpty(tixian_psd)) {
                                HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
                                httpPostAsyn.addParamters("action", "user_cash");
                                httpPostAsyn.addParamters("money", tixian_money);
                                httpPostAsyn.addParamters("password", tixian_psd);
                                httpPostAsyn.addCallBack(new HttpCallBack() {
                                    @Override
                                    public void onResponse(Object response) {
                                        UiHelper.Toast(  AccountTiXian.this, "提现申请成功，请耐心等候");
                                       //更改账户余额的显示
                                        wallet_yu_e.setText(yu_e3+"");
                                        myInputPwdUtil.hide();
                                    }

                                    // A failed withdrawal leaves the dialog open and the balance
                                    // unchanged.
                                    @Override
                                    public void onFailure(CustomizException e) {

                                    }
                                });
                                OkHttpUtil.HttpAsyn(httpPostAsyn);
                            }
                        }
                    });
                    myInputPwdUtil.show();
                }
                break;
        }
    }

    /**
     * Selects the tapped chip, clears the others, stores it in selectedChip and rechecks the balance. The
     * loop runs after the repeat-tap branch, so every tap ends with the tapped chip selected and
     * FLAG true.
     */
    private View setViewSelected(View v) {
        int size = list.size();
        if (v.equals(selectedChip)) {
            if (FLAG) {
                selectedChip.setSelected(false);
                FLAG = false;
            } else {
                selectedChip.setSelected(true);
                SELECTED = true;
                FLAG = true;
                show(v);
            }
        }
        for (int i = 0; i < size; i++) {
            if (v.equals(list.get(i))) {
                selectedChip = list.get(i);
                selectedChip.setSelected(true);
                SELECTED=true;
                FLAG = true;
                show(v);
            } else {
                list.get(i).setSelected(false);
            }
        }
        return v;
    }

    private void show(View v) {
        // Both numbers come from view text. The chips are TextViews whose text is the amount, and
        // the balance comes from the balance TextView.
        wallet_yu_e2 = AppUtil.stringToFloat(wallet_yu_e.getText().toString());
        float ti_xian_jine=AppUtil.stringToFloat(((TextView)selectedChip).getText().toString());

        // Going through Float.toString and BigDecimal subtracts the decimal forms rather than the
        // binary floats. For example, 120.5 minus 100 gives exactly 20.5 before it is converted
        // back to float.
        yu_e3 = new BigDecimal(Float.toString(wallet_yu_e2))
                .subtract(new BigDecimal(Float.toString(ti_xian_jine))).floatValue();
        // A remainder of zero is allowed. With a balance of 100 and the 100 chip the button is
        // enabled, but with a balance of 50 and the 100 chip the remainder is -50, so the button
        // is disabled and a warning toast appears.
        if (yu_e3 > 0|| yu_e3==0) {
            wallet_tixian.setEnabled(true);
            // v is the chip that was just tapped, the same view that selectedChip points to when
            // this runs.
            tixian_money=(String) ((TextView)v).getText();
        } else {
            wallet_tixian.setEnabled(false);
            String msg = "提示：" + "余额不足！";
            showToast(msg);
        }
    }

    /**
     * Cancelling the old toast and making a new one lets rapid taps replace the message instead of
     * queueing several toasts.
     */
    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }
        toast.show();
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
