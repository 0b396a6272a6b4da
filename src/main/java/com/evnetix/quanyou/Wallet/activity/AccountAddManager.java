package com.evnetix.quanyou.Wallet.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.widget.WalletPayPsdEditText;

/**
 * 功能:修改提现密码（账户管理页的"提现密码设置"在已设置密码时打开此页）
 */

public class AccountAddManager extends BaseActivity implements View.OnClickListener {
    private TextView tvText;
    private Button btnChangepsdNext;
    private String secondPsd;
    private PopupWindow mCurPopupWindow;
    private PopupWindow popupWindow;
    private WalletPayPsdEditText pwdInputView;
    /**
     * Step of the flow: 0 is the old password, 1 the new password, 2 the repeat of the new one,
     * and 3 compare and submit. Only the handler changes it.
     */
    private int flag;
    private Context context;
    private String oldPsd;
    private String newPsd;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemoneypasword);
        context = this;
        findViews();
        initDatas();
        //标题栏
        initHeadTitle("修改提现密码");
        initLeftReturnArrImg(0);
    }

    private void findViews() {
        tvText = (TextView) findViewById(R.id.tv_text);
        pwdInputView = (WalletPayPsdEditText) findViewById(R.id.pwd_input_view);
        btnChangepsdNext = (Button) findViewById(R.id.btn_changepsd_next);
        btnChangepsdNext.setOnClickListener(this);
        // setOnClickListener makes the button clickable, so this call has to come after it. The
        // button stays blocked until six characters are entered.
        btnChangepsdNext.setClickable(false);

    }

    private void initDatas() {
        pwdInputView.initStyle(R.drawable.edit_num_bg, 6, 1f, R.color.base_line_color, R.color.base_main_text_color, 40);
        pwdInputView.setOnTextFinishListener(new WalletPayPsdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // A complete six-character entry stores the value for the current step and posts a
                // message that advances flag. The click that follows then sees the next step.
                if (flag == 0) {
                    if (str.length() == 6) {
                        handler.sendEmptyMessage(0);
                        oldPsd = str.toString();
                        btnChangepsdNext.setClickable(true);
                    } else {
                        btnChangepsdNext.setClickable(false);
                    }
                } else if (flag ==1) {
                    if (str.length() == 6) {
                        handler.sendEmptyMessage(1);
                        newPsd = str.toString();
                        btnChangepsdNext.setClickable(true);
                    } else {
                        btnChangepsdNext.setClickable(false);
                    }
                } else if(flag==2) {
                    if (str.length() == 6) {
                        secondPsd = str.toString();
                        handler.sendEmptyMessage(2);
                        btnChangepsdNext.setClickable(true);
                    } else {
                        btnChangepsdNext.setClickable(false);
                    }
                }else if(str.length()==6){
                    secondPsd=str.toString();
                    handler.sendEmptyMessage(2);
                    btnChangepsdNext.setClickable(true);
                }else {
                    btnChangepsdNext.setClickable(false);
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_changepsd_next:
                //输入法的显示与隐藏
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btnChangepsdNext.getWindowToken(), 0);
                //调用自定义键盘显示
                pwdInputView.showKeyBord(view);
                // Each press shows the prompt for the step flag already points at and clears the
                // field for it.
                if (flag == 1) {
                    tvText.setText("请输入新的提现密码");
                    pwdInputView.clearText();
                } else if (flag == 2) {
                    tvText.setText("请再次输入新的提现密码");
                    pwdInputView.clearText();
                } else if (flag == 3) {
                    // newPsd is set here, since flag reaches 3 only after step 1 stored it. On a
                    // mismatch only the repeat is asked for again, and the new password is kept.
                    if (!newPsd.equals(secondPsd)) {
                        handler.sendEmptyMessage(3);
                        Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                        pwdInputView.clearText();
                    } else {
                        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        HttpPostAsyn posMoneyPsd = new HttpPostAsyn("user");
                        posMoneyPsd.addParamters("action", "cashpwd_edit");
                        posMoneyPsd.addParamters("oldPwd", oldPsd);
                        posMoneyPsd.addParamters("newPwd", newPsd);
                        posMoneyPsd.addCallBack(new HttpCallBack() {
                            @Override
                            public void onResponse(Object response) {
                                // On success a full-screen notice shows, the button is blocked,
                                // and message 4 closes the screen after 3000 ms. A failure leaves
                                // step 3 and the button as they are, so the press can be repeated.
                                mCurPopupWindow = showTipPopupWindow1(btnChangepsdNext);
                                btnChangepsdNext.setClickable(false);
                                handler.sendEmptyMessageDelayed(4, 3000);
                            }

                            @Override
                            public void onFailure(CustomizException e) {

                            }
                        });
                        OkHttpUtil.HttpAsyn(posMoneyPsd);
                    }

                }
                break;
        }
    }

    /**
     * Moves flag one step per message: 0 to 1, 1 to 2 and 2 to 3, while 3 keeps it at 3. Message 4
     * dismisses the notice and finishes the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    flag = 1;
                    break;
                case 1:
                    flag = 2;
                    break;
                case 2:
                    flag = 3;
                    break;
                case 3:
                    flag = 3;
                    break;
                case 4:
                    // mCurPopupWindow is assigned before message 4 is posted, so it is not null
                    // here.
                    mCurPopupWindow.dismiss();
                    btnChangepsdNext.setClickable(true);
                    finish();
                    break;
            }
        }
    };

    /**
     * Shows the success notice as a focusable popup that fills the screen below the anchor, and
     * keeps it in popupWindow.
     */
    public PopupWindow showTipPopupWindow1(View anchorView) {
        // 创建并显示popWindow
        View contentView = createPopupContentView(anchorView.getContext());
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable dw = new ColorDrawable(0x90000000); // 半透明
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(anchorView);
        return popupWindow;
    }

    private View createPopupContentView(Context context) {// 创建PopWindow的View
        return LayoutInflater.from(context).inflate(R.layout.pop_changpsd_success, null);
    }
    private View.OnClickListener mClickContentCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(null != popupWindow){
                popupWindow.dismiss();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
