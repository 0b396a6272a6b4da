/*
 * Builds an order for one provider: a skill category, a time slot and hours, an optional coupon
 * and a note, which are then handed to DownOrderPresenter. The screen is entered either with a
 * full UserInfoBean, which lets the user choose among that user's skills, or with a skill id,
 * which asks the presenter for details and fixes the category once loadData arrives. The per-hour
 * price, the chosen hours and the coupon amount are shared fields. Each change to category, hours
 * or coupon recounts the usable coupons and redraws the total. The IDownOrderView getters expose
 * these fields to the presenter.
 */
package com.evnetix.quanyou.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.home.bean.GodDownOrderBean;
import com.evnetix.quanyou.home.bean.UserInfoBean;
import com.evnetix.quanyou.home.presenter.DownOrderPresenter;
import com.evnetix.quanyou.home.view.IDownOrderView;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.TextWatchButton;
import com.evnetix.quanyou.widget.wheel.OderTimeDialog;
import com.evnetix.quanyou.widget.wheel.OnDialogDismiss;
import com.evnetix.quanyou.widget.wheel.OrderTimeBean;
import com.evnetix.quanyou.widget.wheel.SkillBeanDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownOrderActivity extends BaseActivity<DownOrderPresenter> implements IDownOrderView, View.OnClickListener {
    /**
     * Extra keys for the two entry paths; initData checks INTENT_DETAIL_INFO first and falls back
     * to INTENT_SKILL_ID.
     */
    private static final String INTENT_SKILL_ID = "intent_skill_id";
    private static final String INTENT_DETAIL_INFO = "intent_detail_info";
    private String userId;
    private SimpleDraweeView sdvHead;
    private TextView tvType;
    private TextView tvTime;
    private TextView tvMoney;
    private EditText etEnque;
    private TextView tvNum;
    private TextWatchButton tvSumbit;
    private UserInfoBean.SkillsBean skillBean;
    private OrderTimeBean bean;
    private String time;
    private TextView tv_nickname;
    /**
     * Per-hour price of the chosen skill; 0 until a skill is known.
     */
    private int price;
    private String babyUserId;
    private List<UserInfoBean.SkillsBean> list;

    @Override
    protected DownOrderPresenter loadingPresenter() {
        return new DownOrderPresenter();
    }


    /**
     * A null bean opens nothing.
     */
    public static void startUnTypeActivity(UserInfoBean bean, Activity activity) {
        if (bean == null) return;
        Intent intent = new Intent();
        intent.setClass(activity, DownOrderActivity.class);
        intent.putExtra(INTENT_DETAIL_INFO, bean);
        activity.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because Android requires it when the Context starting the
     * activity is not an Activity.
     */
    public static void startTypeRecevierActivity(Context activity, String skillId) {
        Intent intent = new Intent();
        intent.setClass(activity, DownOrderActivity.class);
        intent.putExtra(INTENT_SKILL_ID, skillId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void startTypeActivity(Context activity, String skillId) {
        Intent intent = new Intent();
        intent.setClass(activity, DownOrderActivity.class);
        intent.putExtra(INTENT_SKILL_ID, skillId);
        activity.startActivity(intent);
    }

    private void initHeadImg(int userID, int statusMod) {
        // The avatar URL is built from the user id through ApiConfig's head key and the OSS
        // client.
        sdvHead.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey("" + userID)));
    }

    /**
     * Hours from the time dialog; 0 until one is picked, which keeps every total at 0.
     */
    private int selectGameHour = 0;

    private void initData() {
        Serializable bean = getIntent().getSerializableExtra(INTENT_DETAIL_INFO);
        // Skill-id path: the details come back through loadData, and list stays null, so the
        // category dialog never opens.
        if (bean == null) {
            String id = getIntent().getStringExtra(INTENT_SKILL_ID);
            if (!TextUtils.isEmpty(id)) {
                getPresenter().getDatailDetail(this, id);
            }
            return;
        }
        if (bean instanceof UserInfoBean) {

            UserInfoBean introduBean = (UserInfoBean) bean;
            if (bean != null) {
                initHeadImg(introduBean.getUserId(), introduBean.getStatusMod());
                tvType.setOnClickListener(this);
                tvType.setEnabled(true);
                tv_nickname.setText(introduBean.getNickName());
                // These skills feed the category dialog.
                list = introduBean.getSkills();
                babyUserId = introduBean.getUserId() + "";
                tv_coupon.setOnClickListener(this);
            }
        }

    }

    private TextView tv_coupon;
    private TextView tv_toatlmoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downorder);
        findViews();
        initHeadTitle("下单");
        initLeftReturnArrImg(0);
        initData();
        // Set in both entry paths; onShowTypeDialog returns early when no skill list was passed.
        tvType.setOnClickListener(this);
        tvSumbit.addTextVIew(tvType);
        tvSumbit.addTextVIew(tvTime);

    }

    private void findViews() {
        sdvHead = (SimpleDraweeView) findViewById(R.id.sdv_head);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        etEnque = (EditText) findViewById(R.id.et_enque);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvSumbit = (TextWatchButton) findViewById(R.id.tv_sumbit);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tvSumbit.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        tv_toatlmoney = (TextView) findViewById(R.id.tv_toatlmoney);
        etEnque.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is passed to the presenter together with the field itself.
                getPresenter().TextLengthChange(s.toString(), etEnque);
            }
        });
    }

    @Override
    public void loadData(GodDownOrderBean bean) {
        if (bean != null) {
            initHeadImg(bean.getUserId(), bean.getStatusMod());
            tv_nickname.setText(bean.getNickName());
            tvType.setText(bean.getCategoryName());
            tvType.setTag(bean.getGameCgyId());
            tvType.setEnabled(false);
            price = bean.getPrice();
            babyUserId = bean.getUserId() + "";
            skillBean = bean;

            tv_coupon.setOnClickListener(this);
        }
    }


    @Override
    public String getTypeId() {
        // String.valueOf turns a missing tag into the text "null" instead of throwing.
        return String.valueOf(tvType.getTag());
    }

    @Override
    public int getPrice() {
        // Same formula as countTotalMoney without its zero-price case, e.g. 30 per hour for 2
        // hours with a 10 coupon gives 50.
        return price* selectGameHour - coupon;
    }

    /**
     * A zero price forces 0 whatever the coupon, so an unpriced order shows ￥0 rather than a
     * negative amount; otherwise 30 per hour, 2 hours and coupon 10 show ￥50.
     */
    private void countTotalMoney(int seleMoney, int coupon, int hour) {

        int totalMoney = seleMoney * hour - coupon;
        if (seleMoney == 0) {
            totalMoney = 0;
        }
        tv_toatlmoney.setText("￥" + totalMoney);
    }

    // 获取时间
    private String selectTime;

    @Override
    public String getOrderTime() {
        return selectTime;
    }

    @Override
    public String getDescrible() {
        return etEnque.getText().toString();
    }

    @Override
    public void TextChanged(String Text, int textLength) {
        // Shows the note length against a limit of 50 characters.
        tvNum.setText("(  " + textLength + "/50  )");
    }

    @Override
    public void priceChange(String price) {
        // Formats from skillBean rather than from the argument, so skillBean must be set before
        // this runs.
        tvMoney.setText("￥" + skillBean.getPrice() + "*" + selectGameHour);
    }

    @Override
    public int getSlectHour() {
        return selectGameHour;
    }

    @Override
    public String getGameName() {
        return skillBean.getCategoryName();
    }

    @Override
    public void loadSelectTime(String time) {
        // Expects "display,value": for "X,Y" with 2 hours the label shows "X  2小时" and selectTime
        // becomes "Y", since the substring keeps the whole part. Without a comma selectTime keeps
        // its previous value, which may be null and then blocks submit.
        String[] times = time.split(",");
        if (times.length > 1)
            selectTime = times[1].substring(0, times[1].length());
        tvTime.setText(times[0] + "  " + selectGameHour + "小时");
    }

    @Override
    public String getBabyUserId() {
        return babyUserId;
    }

    // 代金券
    @Override
    public CouponBean getCoupon() {
        return couponBean;
    }

    @Override
    public int getSinglePrice() {
        return price;
    }

    // 优惠券
    private List<CouponBean> couponList;
    private int couponNum;

    @Override
    public void loadCouponList(List<CouponBean> list) {
        // Kept even when empty; null or empty resets the count and the label, otherwise the list
        // is sorted in place by CouponBean's natural order.
        this.couponList = list;
        if (list == null || list.size() == 0) {
            couponNum = 0;
            initCouponText();
        } else {
            Collections.sort(couponList);
        }
    }

    /**
     * limitMoney is the amount before any coupon, price times hours. Example: amount 60 with
     * coupons needing 50 and 100 gives couponNum 1, and a chosen coupon needing 100 is released,
     * so the total that follows uses coupon 0.
     */
    private void getUseCoupon(int limitMoney) {
        couponNum = 0;
        // A chosen coupon that the new amount no longer reaches is dropped.
        if (couponBean != null && couponBean.getLimitMoney() > limitMoney) {
            coupon = 0;
            couponBean = null;
        }
        // The count stays 0 while no coupon list has loaded.
        if (couponList == null || couponList.size() == 0) return;
        for (CouponBean coupon : couponList) {
            if (coupon.getLimitMoney() <= limitMoney) {
                couponNum++;
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == tvTime.getId()) {
            onShowTimeDialog();
        } else if (id == tvSumbit.getId()) {
            // The presenter is reached only when both a time and a category are set; otherwise a
            // toast names the missing one.
            if (TextUtils.isEmpty(selectTime)){
                UiHelper.Toast(this,"请选择时间");
            }else if (skillBean == null ){
                UiHelper.Toast(this,"请选择品类");
            }else{
                getPresenter().sumbitBtn(this);
            }
        } else if (id == tvType.getId()) {
            onShowTypeDialog();
        } else if (id == tv_coupon.getId()) {
            // Opens the picker only when some coupon fits the current amount; the cast requires
            // the list given to loadCouponList to be an ArrayList.
            if (couponList != null && couponList.size() != 0 && couponNum != 0) {
                // Passes price times hours, which CouponActivity takes as its limit.
                CouponActivity.jumpActivityResult(price * selectGameHour, this, (ArrayList<CouponBean>) couponList);
            }
        }
    }

    private void onShowTimeDialog() {
        OderTimeDialog.Builder builder = new OderTimeDialog.Builder(this);
        builder.setDialogDismissListener(new OnDialogDismiss() {
            @Override
            public void dialogDismiss(Object o) {
                OrderTimeBean bean = (OrderTimeBean) o;
                // Order matters: hours first, then the coupon recount, which may clear coupon,
                // then label and total, so the total uses only a coupon that still applies.
                selectGameHour = bean.getTimes();
                tvMoney.setText("￥" + price + " * "
                        + selectGameHour);
                getUseCoupon(price * selectGameHour);
                initCouponText();
                countTotalMoney(price, coupon, selectGameHour);
                getPresenter().getCurrentTime(bean);
            }
        });
        builder.create().show();
    }

    private void onShowTypeDialog() {
        if (list == null) return;
        SkillBeanDialog.Builder builder = new SkillBeanDialog.Builder(this, list);
        builder.setDialogDismissListener(new OnDialogDismiss() {
            @Override
            public void dialogDismiss(Object o) {
                // Dismissing without a skill sets skillBean to null, which blocks submit until a
                // skill is picked.
                skillBean = (UserInfoBean.SkillsBean) o;
                if (skillBean != null) {
                    tvType.setText(skillBean.getCategoryName());
                    tvType.setTag(skillBean.getGameCgyId());
                    price = skillBean.getPrice();
                    tvMoney.setText("￥" + price + " * "
                            + selectGameHour);
                    getUseCoupon(price * selectGameHour);
                    initCouponText();
                    countTotalMoney(price, coupon, getSlectHour());
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloaded on every resume, including the return from CouponActivity; Android delivers
        // onActivityResult before onResume.
        getPresenter().loadCoupon();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initCouponText() {
        // The label depends only on couponNum; the "-￥" label of a chosen coupon is written by
        // onActivityResult instead.
        if (couponNum != 0) {
            tv_coupon.setText(couponNum + "张优惠券可选");
            tv_coupon.setTextColor(Color.parseColor("#CC000000"));
        } else {
            tv_coupon.setText("无可用优惠券");
            tv_coupon.setTextColor(Color.parseColor("#3B000000"));
        }
    }

    /**
     * Amount of the chosen coupon, subtracted from price times hours; 0 when none is chosen.
     */
    private int coupon;
    private CouponBean couponBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            coupon = 0;
            couponBean = null;
            initCouponText();
            countTotalMoney(price, coupon, getSlectHour());
        } else if (resultCode == 1002) {
            coupon = 0;
            initCouponText();
            couponBean = null;
            countTotalMoney(price, coupon, getSlectHour());
        } else {
            couponBean = (CouponBean) data.getSerializableExtra("bean");
            if (couponBean != null) {
                coupon = couponBean.getMoney();
                tv_coupon.setText("-￥" + coupon);
                tv_coupon.setTextColor(Color.parseColor("#FF00BEFF"));
                countTotalMoney(price, coupon, getSlectHour());

            } else {
                initCouponText();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tvSumbit.onDestroy();
    }
}
