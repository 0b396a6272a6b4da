/*
 * Lets the user rate and review an order passed in through jumpActivityResult, showing its
 * nickname, category name, price and two images built from OSS keys. The submit button hands
 * orderId to the presenter, and the form is exposed through the IAssessView getters. On success,
 * assesssSucess returns the same OrderBean to the caller with OrderCenterActivity.CODE_ASSESS and
 * closes the screen. A text watcher filters the review text, caps it at 40 characters and keeps
 * the counter label current.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.mine.presenter.AssessPresenter;
import com.evnetix.quanyou.mine.view.IAssessView;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.UiHelper;

public class AssessActivity extends BaseActivity<AssessPresenter> implements View.OnClickListener, IAssessView {
    private TextView tvInfo;
    private RadioGroup rbRating;
    private EditText etAssess;
    private CheckBox cbIsAnonymousa;
    private TextView tvSumbit;
    private String orderId;
    private OrderBean bean;
    private SimpleDraweeView draweeview_icon;
    private TextView tv_gamename;
    private TextView tv_gametime;
    private SimpleDraweeView draweeview_head;
    private TextView tv_rating;
    private TextView tv_decibe_num;
    /**
     * Added to the typed length for the counter; nothing in this class changes it from 0.
     */
    private int num = 0;

    private void findViews() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        rbRating = (RadioGroup) findViewById(R.id.rg_assess);
        etAssess = (EditText) findViewById(R.id.et_assess);
        cbIsAnonymousa = (CheckBox) findViewById(R.id.cb_is_anonymousa);
        tvSumbit = (TextView) findViewById(R.id.tv_sumbit);
        tvSumbit.setOnClickListener(this);
        draweeview_icon = (SimpleDraweeView) findViewById(R.id.draweeview_icon);
        tv_gamename = (TextView) findViewById(R.id.tv_gamename);
        tv_gametime = (TextView) findViewById(R.id.tv_gametime);
        draweeview_head = (SimpleDraweeView) findViewById(R.id.draweeview_head);
        tv_rating = (TextView) findViewById(R.id.tv_rating);
        tv_decibe_num = (TextView) findViewById(R.id.tv_decibe_num);
        etAssess.addTextChangedListener(new NowTextWatch());
    }

    /**
     * Uses request code 0; the caller gets the order back under the key bean, with result code
     * OrderCenterActivity.CODE_ASSESS.
     */
    public static void jumpActivityResult(Activity activity, OrderBean bean) {
        Intent intent = new Intent();
        intent.setClass(activity, AssessActivity.class);
        intent.putExtra("OBJECT", bean);
        activity.startActivityForResult(intent, 0);
    }

    private void initData() {
        // If the extra is missing, the header views stay empty and orderId stays null, which is
        // then what the submit button sends.
        bean = (OrderBean) getIntent().getSerializableExtra("OBJECT");
        if (null != bean) {
            tvInfo.setText(bean.getNickName());
            // Concatenating an empty string turns the id into text.
            orderId = bean.getOrderId() + "";

            tv_gamename.setText(bean.getCategoryName());
            tv_gametime.setText("￥" + bean.getPrice());
            draweeview_head.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(bean.getBabyUserId() + "")));
            draweeview_icon.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey(bean.getGameId() + "")));
            tv_rating.setText("为" + bean.getNickName() + "打分");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_assess);
        initLeftReturnArrImg(0);
        initHeadTitle("评价");
        findViews();
        initData();

    }


    @Override
    protected AssessPresenter loadingPresenter() {
        return new AssessPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == tvSumbit.getId()) {
            getPresenter().clickAssess(this, orderId);
        }
    }

    @Override
    public String getRating() {
        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds no view,
        // and null is returned; otherwise the checked button's tag string is the rating.
        RadioButton rb = (RadioButton) findViewById(rbRating.getCheckedRadioButtonId());
        return null != rb ? (String) rb.getTag() : null;
    }

    @Override
    public String getContent() {
        return etAssess.getText().toString();
    }


    @Override
    public boolean isAnonymousFlag() {
        return cbIsAnonymousa.isChecked();

    }

    @Override
    public String getUpPic() {
        // Always null, so no picture is supplied with a review.
        return null;
    }

    @Override
    public void assesssSucess() {
        UiHelper.Toast(this, "评价成功");
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(OrderCenterActivity.CODE_ASSESS, intent);
        finish();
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
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter uses the raw length before filtering. When the text is rewritten below,
            // this method runs again and shows the filtered length. For example, pasting 45
            // allowed characters first shows (45/40), then the text is cut to 40 and the second
            // pass shows (40/40).
            int number = num + s.length();
            tv_decibe_num.setText("(" + number + "/40)");
            String string = s.toString();
            // keep only letters, digits, CJK characters and common punctuation
            String newString = string.replaceAll("[^0-9a-zA-Z\u4e00-\u9fa5.\uff0c,\u3002\uff1f\uff01\uff1a~\u201c\u201d]+", "");
            if (newString.length() > 40) {
                newString = newString.substring(0, 40);
            }
            // Comparing first ends the loop: setText calls this watcher again, and on that pass
            // the cleaned text equals the field, so no further setText happens. The cursor is then
            // moved to the end, because setText does not keep the old position.
            if (!newString.equals(etAssess.getText().toString())) {
                etAssess.setText(newString);
                etAssess.setSelection(etAssess.getText().length());
            }
        }
    }
}
