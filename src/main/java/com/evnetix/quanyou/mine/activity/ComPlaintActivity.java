/*
 * Complaint form for one order. jumpActivityResult starts it for a result and passes an OrderBean
 * in the Intent. initData fills the header with the companion's avatar, the skill image, the name,
 * the category and the price from that bean. It also keeps the order number the complaint is filed
 * against. Submitting posts the order number and the typed text. On success, the screen returns
 * the same bean to the caller under result code OrderCenterActivity.CODE_COMPLANT and closes.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

public class ComPlaintActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout linTouserinfo;
    private SimpleDraweeView sdComplain;
    private SimpleDraweeView sdSkillImg;
    private TextView tvCategoryName;
    private TextView tvTimeName;
    private TextView tv_complain_baby_name;

    private TextView tvComplainBaby;
    private ContainsEmojiEditText etProblemDes;
    private Button btnCommitComplain;

    /**
     * Taken from the bean and used only to build the avatar image key.
     */
    private String babyUserId;//投诉对象Id
    private String prodes; //投诉内容
    private String userId;//用户Id
    /**
     * Set only when a bean arrived; otherwise the request sends a null order number.
     */
    private String orderNum;//订单号
    private OrderBean bean;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }
    /**
     * The caller must handle the result in onActivityResult. The request code is always 0, and the
     * bean travels as a Serializable extra under "OBJECT".
     */
    public static void jumpActivityResult(Activity activity, OrderBean bean) {
    Intent intent = new Intent();
        intent.setClass(activity,ComPlaintActivity.class);
        intent.putExtra("OBJECT",bean);
        activity.startActivityForResult(intent,0);
    }

    private void initData() {
         // The extra key must match the one written in jumpActivityResult. With no extra the bean
         // is null, and every view keeps its layout default.
         bean = (OrderBean) getIntent().getSerializableExtra("OBJECT");
        if(bean != null) {

            babyUserId = String.valueOf(bean.getBabyUserId());
            // The avatar URL comes from an object-storage key built from the user id; the skill
            // image key comes from the game category id turned into a string.
            sdComplain.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(babyUserId)));
            sdSkillImg.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey(""+bean.getGameCgyId())));
            tv_complain_baby_name.setText(bean.getNickName());
            tvCategoryName.setText(bean.getCategoryName());
            // The time label shows the order price as plain text.
            tvTimeName.setText(String.valueOf(bean.getPrice()));
            tvComplainBaby.setText("投诉" + bean.getNickName());
            // userId is filled from the login info but is not included in the complaint request.
            userId = ConstantUtil.getLoginInfo().getUserId();
            orderNum = bean.getOrderNum();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // The views must be found before initData runs, because initData writes into them.
        findViews();
        initData();
        initLeftReturnArrImg(0);
        initHeadTitle("投诉");
    }

    private void findViews() {
        linTouserinfo = (LinearLayout)findViewById(R.id.lin_touserinfo);
        sdComplain = (SimpleDraweeView)findViewById(R.id.sd_complain);
        sdSkillImg = (SimpleDraweeView)findViewById(R.id.sd_skill_img);
        tvCategoryName = (TextView)findViewById(R.id.tv_category_name);
        tvTimeName = (TextView)findViewById(R.id.tv_time_name);
        tv_complain_baby_name =(TextView)findViewById(R.id.tv_complain_baby_name) ;
        tvComplainBaby = (TextView)findViewById(R.id.tv_complain_baby);
        etProblemDes = (ContainsEmojiEditText)findViewById(R.id.et_problem_des);
        btnCommitComplain = (Button) findViewById(R.id.btn_commit_complain);
        btnCommitComplain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit_complain:
                prodes = etProblemDes.getText().toString();
                // Empty text shows a prompt and sends nothing.
                if (StringUtils.isEmpty(prodes)){
                    UiHelper.Toast(ComPlaintActivity.this,"写点什么吧！");
                    return;
                }
                final HttpPostAsyn asyn = new HttpPostAsyn("user");
                // The complaint is identified only by order number and content; the companion id
                // is not sent.
                asyn.addParamters("action","common_complaint");
                asyn.addParamters("orderNum",orderNum);
                asyn.addParamters("content",prodes);
                asyn.addCallBack(new HttpCallBack() {
                    @Override
                    public void onFailure(CustomizException e) throws Exception {

                    }

                    @Override
                    public void onResponse(Object object) throws Exception {
                        UiHelper.Toast(ComPlaintActivity.this,"投诉成功");
                        Intent intent = new Intent();
                        // The unchanged bean is returned so the caller can tell which order was
                        // complained about.
                        intent.putExtra("bean",bean);
                        // The result code tells the order list that a complaint succeeded; on
                        // failure no result is set.
                        setResult(OrderCenterActivity.CODE_COMPLANT,intent);
                        finish();
                    }
                });
                OkHttpUtil.HttpAsyn(asyn);
                break;
        }
    }



}
