/*
 * Lets the user tip the provider of an order. It shows the order's provider and skill, and offers
 * preset amounts in a three-column grid plus a field for a typed amount. Submitting runs a
 * two-step payment: reWord registers the tip with the server, and the trade number in its
 * RewardBean feeds selectALiPay. That request returns the Alipay order string, which a background
 * thread hands to PayTask, and the outcome comes back to mHandler on the main thread. Status 9000
 * ends in finishPay, which returns the order to the caller with result code 102.
 */
package com.evnetix.quanyou.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.activity.PayResult;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.adapter.RewordMoneySelectorAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.mine.bean.RewardBean;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.UiHelper;

import java.util.Map;

/**
 * 打赏页面
 */
public class ReWardActivity extends BaseActivity implements View.OnClickListener, BaseAdapter.OnItemClickListener {
    private SimpleDraweeView sdReword, sdSkillImg;
    private TextView tvRewordCategoryName, tvRewordTimeName, tvRewordBaby, tv_baby_name;
    private RecyclerView rlMoney;
    private Button btnCommitComplain;
    private EditText et_input_money;
    private RewordMoneySelectorAdapter adapter;
    private OrderBean bean;
    /**
     * Filled by initData from the order extra; they stay null when the activity is started without
     * one.
     */
    private String babyUserId, orderNum, userId;
    /**
     * Message code the payment thread sets so mHandler can recognise its result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    /**
     * Opens the screen for a result with request code 0. finishPay answers with result code 102
     * and the same order under "bean".
     */
    public static void jumpActivityResult(Activity activity, OrderBean bean) {
        Intent intent = new Intent();
        intent.setClass(activity, ReWardActivity.class);
        intent.putExtra("OBJECT", bean);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // The views are bound before initData fills them. The adapter is created afterwards, which
        // still works because the text watcher reaches it only when the text changes.
        findViews();
        initData();
        initLeftReturnArrImg(0);
        initHeadTitle("打赏");
        adapter = new RewordMoneySelectorAdapter(this);
        adapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rlMoney.setLayoutManager(manager);
        rlMoney.setAdapter(adapter);
        rlMoney.setFocusable(false);
        rlMoney.setFocusableInTouchMode(false);
    }

    private void initData() {
        bean = (OrderBean) getIntent().getSerializableExtra("OBJECT");
        if (bean != null) {
            babyUserId = String.valueOf(bean.getBabyUserId());
            // The avatar and skill image URLs are built through the OSS client from the provider
            // id and the game category id.
            sdReword.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(babyUserId)));
            sdSkillImg.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey(bean.getGameCgyId() + "")));
            tv_baby_name.setText(bean.getNickName());
            tvRewordCategoryName.setText(bean.getCategoryName());
            tvRewordTimeName.setText(String.valueOf(bean.getPrice()));
            tvRewordBaby.setText("为" + bean.getNickName() + "打赏");
            userId = ConstantUtil.getLoginInfo().getUserId();
            orderNum = bean.getOrderNum();
        }
    }

    private void findViews() {
        sdReword = findViewById(R.id.sd_reword);
        sdSkillImg = findViewById(R.id.sd_skill_img);
        tvRewordCategoryName = findViewById(R.id.tv_reword_category_name);
        tvRewordTimeName = findViewById(R.id.tv_reword_time_name);
        tvRewordBaby = findViewById(R.id.tv_reword_baby);
        rlMoney = findViewById(R.id.rl_money);
        btnCommitComplain = findViewById(R.id.btn_commit_complain);
        et_input_money = findViewById(R.id.et_input_money);
        btnCommitComplain.setOnClickListener(this);
        tv_baby_name = findViewById(R.id.tv_baby_name);
        // Every edit to the amount field calls change(-1), the same method a grid tap calls with
        // its position, so typing resets the preset choice.
        et_input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                adapter.change(-1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.change(-1);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_complain:
                // A non-null preset from the adapter wins over the typed amount, and its currency
                // sign is stripped, so "￥10" is sent as "10". The typed text is used only when no
                // preset is returned, and a toast asks for an amount when both are empty.
                String s = adapter.getIndex();
                String inputMoney = et_input_money.getText().toString().trim();
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(inputMoney)) {
                    UiHelper.Toast(this, "感谢您对宝贝的支持，请先输入赏金呗！");
                } else {
                    if (s != null) {
                        String newMoney = s.replaceAll("￥", "");
                        reWord(newMoney);
                    } else {
                        if (!TextUtils.isEmpty(inputMoney)) {
                            reWord(inputMoney);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Registers the tip by sending the order id, the logged-in giver's user id, the provider's id
     * and the amount to the user endpoint. The reply is parsed as a RewardBean, and its trade
     * number is passed on to selectALiPay.
     */
    public void reWord(String money) {
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "areward_add");//areward_add
        asyn.addParamters("id", bean.getOrderId());
        asyn.addParamters("graUserId", userId);//graUserId
        asyn.addParamters("begraUserId", babyUserId);//begraUserId
        asyn.addParamters("money", money);
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) throws Exception {
                // Only error codes below 6 produce the toast; other failures end without a
                // message.
                if (e.getErrorCode() < 6) {
                    UiHelper.Toast(ReWardActivity.this, "感谢您对宝贝的支持，请先输入赏金呗！");
                }
            }

            @Override
            public void onResponse(Object object) throws Exception {
                RewardBean rewardBean = (RewardBean) object;
                String outTradeNo = rewardBean.getOutTradeNo();
                selectALiPay(outTradeNo);
            }
        });
        OkHttpUtil.HttpAsyn(asyn, RewardBean.class);
    }

    /**
     * Reached only from mHandler on status 9000. It returns the order under "bean" with result
     * code 102 and closes the screen.
     */
    public void finishPay() {
        UiHelper.Toast(this, "打赏成功");
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(102, intent);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A grid tap marks that preset, and the amount field keeps its text, but submit prefers
        // the preset.
        adapter.change(position);
    }

    /**
     * The order string from the server is kept in a field so the payment runnable can read it on
     * its own thread.
     */
    private String alipayContent;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    // Status "9000" finishes the screen and "8000" means confirmation is pending.
                    // Any other value is shown as a failure and the screen stays open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishPay();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            UiHelper.Toast(ReWardActivity.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            UiHelper.Toast(ReWardActivity.this, "支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server to create an Alipay order for the trade number from reWord. The reply string
     * is the order info handed to PayTask.
     */
    public void selectALiPay(String orderNumber) {
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "create_alipay_order");
        asyn.addParamters("body", "打赏");
        asyn.addParamters("subject", "打赏");
        asyn.addParamters("totalAmount", "0.01");
        asyn.addParamters("outtradeno", orderNumber);
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
            }

            @Override
            public void onResponse(Object object) {
                alipayContent = (String) object;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes in Alipay, so it runs on a new
                        // thread; true asks the SDK to show its loading indicator.
                        PayTask alipay = new PayTask(ReWardActivity.this);
                        Map<String, String> result = alipay.payV2(alipayContent, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result map is posted back instead of being handled here, because
                        // this thread cannot update the UI.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
        OkHttpUtil.HttpAsyn(asyn);
    }
}
