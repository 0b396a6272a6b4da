/*
 * Shows one skill record as an editable or read-only form with a category, rank, price, picture
 * and description. onCreate binds the views and passes the serialized "intent_baby_skill" extra to
 * BabySkillDetailPresenter.loadBeaginView. The load* view methods fill and lock or unlock the form
 * and set up the submit button. The getters read the fields back, with the category id and picked
 * picture path held as view tags. clickToAdd and clickToVerfy copy the getters into babySkillBean
 * and return it with result code 110, while picture picks arrive through takeSuccess and category
 * picks through onActivityResult.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.jph.takephoto.model.TResult;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.bean.ApplyGameBean;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.mine.bean.BabySkillTypeBean;
import com.evnetix.quanyou.mine.bean.WeekTimeBean;
import com.evnetix.quanyou.mine.presenter.BabySkillDetailPresenter;
import com.evnetix.quanyou.mine.view.IBabySkillDetailView;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.widget.RegistNickNameEditText;
import com.evnetix.quanyou.widget.TextWatchButton;
import com.evnetix.quanyou.widget.actionsheet.ActionSheetHelper;
import com.evnetix.quanyou.widget.androidIosPickerView.TimePickerDialog;
import com.evnetix.quanyou.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BabySkillDetailActity extends BaseActivity<BabySkillDetailPresenter> implements IBabySkillDetailView{

    /**
     * Shows the category name; its tag holds the game category id that getGameCgyId returns, set
     * by loadData or onActivityResult.
     */
    private TextView tvAddType;
    private RegistNickNameEditText etSegment;
    private EditText tvPrice;
    /**
     * Its tag holds the local compressed path of a newly picked picture, which getSkillPicture
     * returns.
     */
    private SimpleDraweeView imgView;
    private TextWatchButton tvSumbit;
    /**
     * Set by loadData or created in clickToAdd; the same instance is filled from the form and
     * returned to the caller.
     */
    private BabySkillBean babySkillBean;
    private String skillID;
    private  EditText et_descibe;
    private TextView tv_decibe_num;

    /**
     * Added to the description length when the counter is drawn; it stays 0 in this class.
     */
    private int num = 0;

    /**
     * Must run before initData, because the presenter's view callbacks write to these fields.
     */
    private void findViews() {
        tvAddType = (TextView) findViewById(R.id.tv_add_type);
        etSegment = (RegistNickNameEditText) findViewById(R.id.et_segment);
        etSegment.setToastString("段位由汉字、数字或字母组成");
        tvPrice = (EditText) findViewById(R.id.tv_price);
        imgView = (SimpleDraweeView) findViewById(R.id.imgView);
        tvSumbit = (TextWatchButton) findViewById(R.id.tv_sumbit);
        et_descibe = (EditText) findViewById(R.id.et_descibe);
        tv_decibe_num = (TextView) findViewById(R.id.tv_decibe_num);
        et_descibe.addTextChangedListener(new NowTextWatch());

    }

    /**
     * Keeps the description to allowed characters and at most 40 of them, and updates the "(n/40)"
     * counter.
     */
    public class NowTextWatch extends MyTextWatch{
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter is drawn before filtering, so it can briefly show the raw length. Typing
            // to 45 characters shows (45/40), then setText below fires this watcher again and the
            // second pass shows (40/40).
            int number =  num + s.length();
            tv_decibe_num.setText("("+number+"/40)");
            String string = s.toString();
            // Keeps digits, ASCII letters, the CJK range given and the listed punctuation, and
            // drops every run of anything else. For example "ab #c" becomes "abc".
            String newString = string.replaceAll("[^0-9a-zA-Z\\u4E00-\\u9FA5.，,。？！：~“”]+","");
            if(newString.length() > 40){
                newString = newString.substring(0,40);
            }
            // Text is rewritten only when filtering changed it; the rewrite re-enters this
            // watcher, and that second pass finds no change, so the loop ends.
            if(!newString.equals(et_descibe.getText().toString())){
                et_descibe.setText(newString);
                // setText moves the cursor to the start, so it is put back at the end.
                et_descibe.setSelection(et_descibe.getText().length());
            }
        }
    }

    private void initData() {
        // May be null when the extra is absent; the presenter receives it as is.
        BabySkillBean bean = (BabySkillBean) getIntent().getSerializableExtra("intent_baby_skill");
        getPresenter().loadBeaginView(bean);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_detail1);
        initLeftReturnArrImg(0);
        findViews();
        initData();
    }

    @Override
    protected BabySkillDetailPresenter loadingPresenter() {
        return new BabySkillDetailPresenter();
    }

    //初始化界面
    @Override
    public void inflateHeadName(String name) {
        initHeadTitle(name);
    }

    @Override
    public void loadTypeBabys(int tag, List<BabySkillTypeBean> beans) {

    }

    @Override
    public String getgetCategoryName() {
        return tvAddType.getText().toString();
    }

    /**
     * Edit mode: the button is active at once and hands the click to the presenter's
     * clickSaveBtnView.
     */
    @Override
    public void loadVerfyBtn() {
        tvSumbit.setVisibility(View.VISIBLE);
        tvSumbit.setText("修改");
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().clickSaveBtnView();
            }
        });
        tvSumbit.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
    }

    /**
     * New-skill mode: the button starts disabled. addTextButton gives it the four input views, and
     * any later enabling is left to TextWatchButton.
     */
    @Override
    public void loadSaveBtn() {
        tvSumbit.setVisibility(View.VISIBLE);
        tvSumbit.setText("保存");
        tvSumbit.setEnabled(false);
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().addSkill(BabySkillDetailActity.this);
            }
        });
        addTextButton();
    }

    @Override
    public void loadDismisBtn() {
        tvSumbit.setVisibility(View.GONE);

    }

    @Override
    public String getRank() {
        return etSegment.getText().toString();
    }

    /**
     * Read-only mode: category selection and its arrow are removed, the text inputs are disabled
     * and the picture is shown. No click listener is set on the picture here.
     */
    @Override
    public void loadUnClickView(BabySkillBean bean) {
        tvAddType.setOnClickListener(null);
        tvAddType.setCompoundDrawables(null,null,null,null);
        loadSkillImg(bean);
        etSegment.setEnabled(false);
        tvPrice.setEnabled(false);
        et_descibe.setEnabled(false);

    }

    /**
     * Fully editable mode: tapping the category opens GameSelectActivity with request code 1, and
     * its choice comes back in onActivityResult.
     */
    @Override
    public void loadCanClickView(BabySkillBean bean) {
        loadClickImg(bean);
        addTextButton();
        etSegment.setEnabled(true);
        tvPrice.setEnabled(true);
        tvAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(BabySkillDetailActity.this, GameSelectActivity.class);
                startActivityForResult(intent,1);
            }
        });
        et_descibe.setEnabled(true);

        Drawable drawable= ContextCompat.getDrawable(this, R.mipmap.ic_next_step_black);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the arrow has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvAddType.setCompoundDrawables(null,null,drawable,null);

    }

    /**
     * Like loadCanClickView, except that no category click listener or arrow is added, so the
     * category stays as loaded.
     */
    @Override
    public void loadVeryClickView(BabySkillBean bean) {
        loadClickImg(bean);
        addTextButton();
        etSegment.setEnabled(true);
        tvPrice.setEnabled(true);
        et_descibe.setEnabled(true);

    }

    /**
     * Save in verify mode is enabled at once and calls the presenter's verfyMySkill.
     */
    @Override
    public void loadVerfySaveBtn() {
        tvSumbit.setVisibility(View.VISIBLE);
        tvSumbit.setText("保存");
        tvSumbit.setEnabled(true);
        tvSumbit.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().verfyMySkill(BabySkillDetailActity.this);
            }
        });
    }

    /**
     * Builds the picture URL from the skill id and the logged-in user's id. A null bean or an
     * empty URL leaves the image unchanged.
     */
    private void loadSkillImg(BabySkillBean bean){
        if(bean != null){
            String path = AliOssClient.getClient().createPicUrlNo(ApiConfig.createSkillKey(bean.getId(), ConstantUtil.getLoginInfo().getUserId()));
            if(!TextUtils.isEmpty(path)){
                imgView.setImageURI(path);
            }
        }
    }

    /**
     * Tapping the picture opens the camera or album sheet under the key "skillPicture", sized to
     * the screen width by 375dp. The chosen image comes back through takeSuccess.
     */
    private void loadClickImg(BabySkillBean bean){
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetHelper helpter = new ActionSheetHelper(true);
                helpter.showCamera(BabySkillDetailActity.this,"skillPicture",AppUtil.screenWidth(BabySkillDetailActity.this),AppUtil.dp2px(BabySkillDetailActity.this,375));
            }
        });
        loadSkillImg(bean);
    }

    @Override
    public String getGameCgyId() {
        return (String) tvAddType.getTag();
    }

    @Override
    public String getPrice() {
        String price =  tvPrice.getText().toString();
        // Expects whole-number text, because parseInt throws on non-numeric input. Empty text and
        // any value of zero or below are returned as "0".
        if(TextUtils.isEmpty(price) || Integer.parseInt(price) <= 0){
            price = "0";
        }
        return price;
    }

    /**
     * Only the photo handlers set this tag, and loadData does not, so this returns null until a
     * picture is picked.
     */
    @Override
    public String getSkillPicture() {
        return (String) imgView.getTag();
    }

    @Override
    public String getId() {
        return skillID;
    }

    @Override
    public void loadBabyTypes(int tag) {

    }

    /**
     * Fills the form from an existing skill and keeps its id for getId. The price is cut at the
     * decimal point, so "25.00" shows as "25" and "30" stays "30".
     */
    @Override
    public void loadData(BabySkillBean bean) {
        tvAddType.setText(bean.getCategoryName());
        tvAddType.setTag(bean.getGameCgyId());
        babySkillBean = bean;
        String price = bean.getPrice();
        String newprice;
        if(price.contains(".")){
            newprice = price.substring(0,price.indexOf("."));
        }else{
            newprice = price;
        }
        tvPrice.setText(newprice);

        etSegment.setText(bean.getRank());
        String path = AliOssClient.getClient().createPicUrlNo(ApiConfig.createSkillKey(bean.getId(), ConstantUtil.getLoginInfo().getUserId()));
        imgView.setImageURI(path);

        skillID = bean.getId();
        // The description is stored as JSON in the dateTime field and unpacked by getDesCibe.
        et_descibe.setText(getDesCibe(bean.getDateTime()));



    }

    /**
     * Registers the category, rank, description and price views with the submit button.
     */
    private void addTextButton(){
        tvSumbit.addTextVIew(tvAddType);
        tvSumbit.addTextVIew(etSegment);
        tvSumbit.addTextVIew(et_descibe);
        tvSumbit.addTextVIew(tvPrice);
    }

    private void addUnTexWatchButton(){
        tvSumbit.cliearWatch();
    }

    /**
     * Reads a JSON array of WeekTimeBean and returns the first element's week text. A null result,
     * an empty list or a null first element gives "".
     */
    private String getDesCibe(String json){
        List<WeekTimeBean> list = JSON.parseArray(json,WeekTimeBean.class);
        if(list != null && list.size() > 0){
            WeekTimeBean bean = list.get(0);
            if(bean != null){
                return bean.getWeek();
            }
        }
        return "";
    }

    /**
     * Sets up the header's right-hand "delete" text. When visible, a tap opens a confirm dialog
     * whose positive button calls deleteSkillBaby with the given id; otherwise it is hidden.
     */
    @Override
    public void loadRightDelBtn(final String id, boolean isVisible) {
        TextView tv_head_right = (TextView) findViewById(R.id.tv_head_right);
        tv_head_right.setText("删除");
        if(isVisible){
            tv_head_right.setVisibility(View.VISIBLE);
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().deleteSkillBaby(id,BabySkillDetailActity.this);
                }
            };
            tv_head_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(BabySkillDetailActity.this,"删除技能","您确定要删除技能吗",listener);
                }
            });
        }else{
            tv_head_right.setVisibility(View.GONE);
        }
    }

    public void showDialog(Activity activity, String title, String content,
                           View.OnClickListener listener) {
        // builder() is called before the setters.
        final AlertDialog dialog = new AlertDialog(activity);
        dialog.builder();
        dialog.setTitle(title);
        dialog.setMsg(content);
        dialog.setPositiveButton("确认",listener);
        // Cancel only closes the dialog, while confirm runs the caller's listener.
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The reverse of getDesCibe: wraps the description text in a one-element WeekTimeBean list and
     * serializes it as JSON for the dateTime field.
     */
    @Override
    public String getDescribeSelf() {
        String descibe = et_descibe.getText().toString();
        WeekTimeBean bean = new WeekTimeBean();
        bean.setWeek(descibe);
        List<WeekTimeBean> list = new ArrayList<WeekTimeBean>();
        list.add(bean);
        return JSON.toJSONString(list);
    }

    @Override
    public void clickToAdd(String itemId) {
        // When no skill was loaded, a new bean is created. Its id is taken from the itemId argument
        // and its order sum starts at "0". The caller receives it under "bean" with result code
        // 110.
        if(babySkillBean == null){
            babySkillBean = new BabySkillBean();
        }
        // If a getter throws CustomizException, the setters after it are skipped, but the bean is
        // still returned below.
        try {
            babySkillBean.setPrice(getPrice());
            babySkillBean.setGameCgyId(getGameCgyId());
            babySkillBean.setCategoryName(getgetCategoryName());
            babySkillBean.setDateTime(getDescribeSelf());
            babySkillBean.setUrl(getSkillPicture());
            babySkillBean.setOrderSum("0");
            babySkillBean.setRank(getRank());
            babySkillBean.setId(itemId);
        } catch (CustomizException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("bean",babySkillBean);
        setResult(110,intent);
        finish();
    }

    /**
     * Acts only when a skill was loaded. It updates the edited fields but leaves the id and order
     * sum as loaded.
     */
    @Override
    public void clickToVerfy() {
        if(babySkillBean != null){
            try {
                babySkillBean.setPrice(getPrice());
                babySkillBean.setGameCgyId(getGameCgyId());
                babySkillBean.setCategoryName(getgetCategoryName());
                babySkillBean.setDateTime(getDescribeSelf());
                babySkillBean.setUrl(getSkillPicture());
                babySkillBean.setRank(getRank());
            } catch (CustomizException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra("bean",babySkillBean);
            setResult(110,intent);
            finish();
        }


    }

    /**
     * Writes the first two picked parts joined by a colon, so ["09","30"] gives "09:30".
     */
    private void showDateDialog(final TextView textView) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String[] dates) {
                textView.setText(dates[0]+":"+dates[1]);
            }
        });
        TimePickerDialog dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * Takes a picked file path from takeSuccess and clears all Fresco caches, so an image reused
     * at the same path is not served stale. It then records the path in the tag and loads it as a
     * file URI.
     */
    private Handler mHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            //清除Fresco图片缓存，再进行加载
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.clearMemoryCaches();
            imagePipeline.clearDiskCaches();
            imagePipeline.clearCaches();
            imgView.setTag(path);

            imgView.setImageURI("file://" + Uri.parse(path));
        }
    };

    /**
     * Delivers the same compressed path twice: once through mHander, and once in a runnable that
     * evicts only that URI from Fresco's caches before loading it. Both set the tag that
     * getSkillPicture reads.
     */
    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        Message message = new Message();
        message.obj = result.getImage().getCompressPath();
        mHander.sendMessage(message);
        imgView.post(
            new Runnable() {
                @Override
                public void run() {
                    //清除Fresco图片缓存，再进行加载
                    String path = result.getImage().getCompressPath();
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    Uri uri = Uri.parse("file://" + path);
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);
                    imgView.setTag(path);
                    imgView.setImageURI("file://" + path);
                }
            }
        );

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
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

    /**
     * The request and result codes are not checked. Any result carrying an ApplyGameBean under
     * "bean" replaces the category name and stores its id as a string tag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            ApplyGameBean bean = (ApplyGameBean) data.getSerializableExtra("bean");
            if(bean != null){
                tvAddType.setText(bean.getGameName());
                tvAddType.setTag(""+bean.getId());
            }
        }

    }
}
