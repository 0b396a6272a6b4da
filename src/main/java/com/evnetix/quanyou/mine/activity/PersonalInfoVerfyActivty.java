/*
 * Shows and edits the signed-in user's profile. On creation it asks the presenter for the current
 * info, which comes back in backMsg and fills the avatar, nickname, age, sex, signature and hobby
 * views. Each row opens an editor: the nickname, signature and hobby sub-screens answer through
 * onActivityResult by request code, the date picker stores birthday and star in PreferencesUtil,
 * and the avatar action sheet delivers a picked image path to takeSuccess. The header "保存" button
 * gathers the views' text, checkSex, bitPath and the stored birthday and star into one "user_edit"
 * request, and closes the screen on success.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpOOSAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.https.OssFileBean;
import com.evnetix.quanyou.mine.bean.PersonInfoBean;
import com.evnetix.quanyou.mine.presenter.PersonalInfoPresenter;
import com.evnetix.quanyou.mine.view.IPersonalInfoView;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.actionsheet.ActionSheetHelper;
import com.evnetix.quanyou.widget.androidIosPickerView.DatePickerDialog;
import com.evnetix.quanyou.widget.androidIosPickerView.DateUtil;

import java.util.Calendar;
import java.util.List;

public class PersonalInfoVerfyActivty extends BaseActivity<PersonalInfoPresenter> implements View.OnClickListener, IPersonalInfoView {

    private SimpleDraweeView ivHeadImage;
    private LinearLayout relNickname;
    private RelativeLayout relHeadview;
    private RadioGroup radiogroup_checked;
    private RadioButton rbMale, rbFemale;
    private RelativeLayout relAge;
    private LinearLayout relSign;
    private RelativeLayout relHobby;
    private TextView tv_setNickName;
    private TextView tv_setAge;
    private TextView tv_setSign;
    private TextView tv_setHobby;
    private TextView tv_setStart;
    private String tvsetName;
    private String tvsetAge;
    private String tvsetStar;
    private String tvsetSign;
    private String tvsetHobby;
    private Dialog dateDialog;
    private Bitmap head;// 头像Bitmap
    private static String path = "/sdcard/ziMoPhoto/";// sd路径

    /**
     * Compressed file path of the avatar picked on this screen, set in takeSuccess; while it is
     * non-empty, save uploads that file as the "statusMod" OSS parameter.
     */
    private String bitPath;
    /**
     * Copied from the loaded profile in backMsg.
     */
    private int statusMod;


    /**
     * Replaced by the picked date as year-month-day without zero padding, e.g. picking 1995, 3, 7
     * gives "1995-3-7".
     */
    private String getBirthday = "1992-11-1";
    /**
     * Replaced by getStarSeat for the picked month and day.
     */
    private String getStar = "白羊座";

    /**
     * Sex value sent on save: 0 when the male button is checked, 1 otherwise; it starts at 1 until
     * the radio listener fires.
     */
    private int checkSex = 1;

    private String interest;

    /**
     * Stays null until a date is accepted in the picker; save sends birthday and star only when it
     * is non-null.
     */
    private String setbirthday;

    @Override
    protected PersonalInfoPresenter loadingPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfoverfy);

        relHeadview = (RelativeLayout) findViewById(R.id.rel_headview);
        ivHeadImage = (SimpleDraweeView) findViewById(R.id.iv_headImage);
        relNickname = (LinearLayout) findViewById(R.id.rel_nickname);
        radiogroup_checked = (RadioGroup) findViewById(R.id.radiogroup_checked);
        rbMale = (RadioButton) findViewById(R.id.rb_male);
        rbFemale = (RadioButton) findViewById(R.id.rb_female);
        relAge = (RelativeLayout) findViewById(R.id.rel_age);
        relSign = (LinearLayout) findViewById(R.id.rel_sign);
        relHobby = (RelativeLayout) findViewById(R.id.rel_hobby);

        tv_setNickName = (TextView) findViewById(R.id.tv_setNickName);
        tv_setAge = (TextView) findViewById(R.id.tv_setAge);
        tv_setSign = (TextView) findViewById(R.id.tv_setSign);
        tv_setHobby = (TextView) findViewById(R.id.tv_setHobby);

        relHeadview.setOnClickListener(this);
        relNickname.setOnClickListener(this);
        relAge.setOnClickListener(this);
        relSign.setOnClickListener(this);
        relHobby.setOnClickListener(this);

        // Also fires when backMsg checks the server's sex button, so checkSex follows the loaded
        // profile before any user tap.
        radiogroup_checked.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMale.getId()){
                    checkSex = 0;
                }
                else {
                    checkSex = 1;
                }
            }
        });
        // The profile arrives asynchronously in backMsg; edits made before it arrives can be
        // overwritten there.
        getPresenter().RequestMyInfo(this);

        initLeftReturnArrImg(0);

        initHeadTitle("个人资料");
        initHeadRightText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Age is the current year minus the first four characters of the stored birthday;
                // e.g. "1992-11-1" gives year − 1992. It stays 0 when nothing is stored. The
                // stored value may come from an earlier session, but it is only sent when
                // setbirthday is set.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                int age = 0;
                try {
                    if (!TextUtils.isEmpty(PreferencesUtil.getInstance().getString("birthday"))){
                        age  = year - Integer.valueOf(PreferencesUtil.getInstance().getString("birthday").substring(0, 4));
                    }
                } catch (CustomizException e) {
                    e.printStackTrace();
                }
                HttpOOSAsyn httpOOSAsyn = new HttpOOSAsyn("user", PersonalInfoVerfyActivty.this);
                httpOOSAsyn.addParamters("action", "user_edit");
                httpOOSAsyn.addParamters("nickName", tv_setNickName.getText().toString());//昵称
                httpOOSAsyn.addParamters("sex", checkSex + "");//性别
                // The avatar is uploaded only when a picture was picked in this session. Its OSS
                // key is built with ApiConfig.createHeadKey from the user id, the same call
                // backMsg uses to build the avatar URL.
                if (!TextUtils.isEmpty(bitPath)) {
                    OssFileBean ossFileBean = new OssFileBean();
                    ossFileBean.setOssKey(ApiConfig.createHeadKey(ConstantUtil.getLoginInfo().getUserId() + ""));
                    ossFileBean.setFileUrl(bitPath);
                    ossFileBean.setKey("statusMod");
                    httpOOSAsyn.addParamters("statusMod", ossFileBean);//用户头像
                }
                try {
                    // Age and star are sent only after a date was picked on this screen, so the
                    // server keeps its own values otherwise. The "birthday" parameter carries the
                    // computed age, not the date string.
                    if (setbirthday != null) {
                        httpOOSAsyn.addParamters("birthday", age+ ""); //生日
                        // "star" is the value showDateDialog stored with the birthday.
                        httpOOSAsyn.addParamters("star", PreferencesUtil.getInstance().getString("star"));//星座
                    }
                } catch (CustomizException e) {
                    e.printStackTrace();
                }
                httpOOSAsyn.addParamters("sign", tv_setSign.getText().toString());//个性签名
                httpOOSAsyn.addParamters("interest", tv_setHobby.getText().toString());//兴趣
                // On success the screen shows a toast and closes; onFailure is empty, so a failed
                // save leaves the screen open with no message.
                httpOOSAsyn.addCallBack(new HttpCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        UiHelper.Toast(PersonalInfoVerfyActivty.this, "编辑信息成功");
                        finish();

                    }

                    @Override
                    public void onFailure(CustomizException e) {

                    }
                });
                // Sends the request and parses the response as a PersonInfoBean.
                OkHttpUtil.HttpAsyn(httpOOSAsyn, PersonInfoBean.class);
            }
        }, "保存");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_headview:
                // The picked image comes back through takeSuccess or takeFail, which this activity
                // overrides.
                ActionSheetHelper actionSheetHelper = new ActionSheetHelper(true);
                actionSheetHelper.showCamera(this, "avatar",relHeadview.getWidth(),relHeadview.getHeight());
                break;

            case R.id.rel_nickname:
                // Request code 0 and the result "mineEt" match case 0 in onActivityResult.
                Intent setnameIntent = new Intent(this, SetNickNameActivity.class);
                setnameIntent.putExtra("hasNickName", tv_setNickName.getText().toString());
                startActivityForResult(setnameIntent, 0);
                break;

            case R.id.rel_age://拿到系统时间，与设置年龄比较。
                // The picker always opens at 1992-01-01, not at the currently shown age.
                showDateDialog(DateUtil.getDateForString("1992-01-01"));
                break;

            case R.id.rel_sign:
                // The current signature is passed as "hassign" only when it is non-empty; request
                // code 2 matches case 2 in onActivityResult.
                if (TextUtils.isEmpty(tv_setSign.getText().toString())) {
                    Intent setsignIntent = new Intent(this, SetSignActivity.class);
                    startActivityForResult(setsignIntent, 2);
                } else {
                    Intent setsignIntent = new Intent(this, SetSignActivity.class);
                    setsignIntent.putExtra("hassign", tv_setSign.getText().toString());
                    startActivityForResult(setsignIntent, 2);
                }
                break;
            case R.id.rel_hobby:
                // Same pattern as the signature row: "hashobby" is passed only when non-empty, and
                // request code 3 matches case 3.
                if (TextUtils.isEmpty(tv_setHobby.getText().toString())) {
                    Intent sethobbyIntent = new Intent(this, SetHobbyActivity.class);
                    startActivityForResult(sethobbyIntent, 3);
                } else {
                    Intent sethobbyIntent = new Intent(this, SetHobbyActivity.class);
                    sethobbyIntent.putExtra("hashobby", tv_setHobby.getText().toString());
                    startActivityForResult(sethobbyIntent, 3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, e.g. when the sub-screen is left without a result, changes nothing;
        // resultCode is not checked.
        if (data != null) {
            switch (requestCode) {

                case 0:
                    if (data != null) {
                        // The tvset* strings are kept beside the views, but save reads the views'
                        // text.
                        tvsetName = data.getStringExtra("mineEt");
                        tv_setNickName.setText(data.getStringExtra("mineEt"));
                    }
                    break;

                case 2:
                    if (data != null) {
                        tv_setSign.setText(data.getStringExtra("setsign"));
                        tvsetSign = data.getStringExtra("setsign");
                    }
                    break;

                case 3:
                    if (data != null) {
                        tvsetHobby = data.getStringExtra("sethobby");
                        tv_setHobby.setText(data.getStringExtra("sethobby"));
                    }
                    break;
            }
        }
    }


    @Override
    public void backMsg(PersonInfoBean bean) {
        // The avatar URL is built from the user id, so a replaced image keeps the same URL.
        // Fresco's memory and disk caches for it are evicted first, so the new picture is fetched
        // instead of the cached one.
        String path =  AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(String.valueOf(bean.getUserId())));

        //Fresco缓存清除
        ImagePipeline mImagePipeline = Fresco.getImagePipeline();
        Uri mUri = Uri.parse(path);
        mImagePipeline.evictFromMemoryCache(mUri);           //清除内存缓存
        mImagePipeline.evictFromDiskCache(mUri);             //清除sd卡缓存
        mImagePipeline.evictFromCache(mUri);

        statusMod = bean.getStatusMod();
        ivHeadImage.setImageURI(path);
        tv_setNickName.setText(bean.getNickName());
        // The server's birthday field is shown as an age in years, which matches save sending the
        // computed age under "birthday".
        if (!TextUtils.isEmpty(bean.getBirthday())) {
            tv_setAge.setText(bean.getBirthday() + "岁");
        }

        // Only the button for the stored sex stays visible, so sex cannot be changed here once
        // set. A value other than 0 or 1 leaves both buttons visible and checkSex at 1.
        if (bean.getSex() == 0) {
            rbMale.setChecked(true);
            rbFemale.setVisibility(View.GONE);
        } else if (bean.getSex() == 1) {
            rbFemale.setChecked(true);
            rbMale.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getSign())) {
            tv_setSign.setText(bean.getSign());
        } else {
            // An empty signature clears the view, so the sign row's click opens the editor without
            // an existing value.
            tv_setSign.setText("");
        }
        if (!TextUtils.isEmpty(bean.getInterest())) {
            tv_setHobby.setText(bean.getInterest());
        }

    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        // Posting to ivHeadImage runs the update on the UI thread once the view can handle it.
        ivHeadImage.post(new Runnable() {
            @Override
            public void run() {
                bitPath = result.getImage().getCompressPath(); //压缩图路径
                //Fresco缓存清除
                ImagePipeline mImagePipeline = Fresco.getImagePipeline();
                // The local file URI is evicted from Fresco's caches, so a new picture written to
                // the same compress path is not shown from a stale cache entry.
                Uri mUri = Uri.parse("file://" + bitPath);
                mImagePipeline.evictFromMemoryCache(mUri);           //清除内存缓存
                mImagePipeline.evictFromDiskCache(mUri);             //清除sd卡缓存
                mImagePipeline.evictFromCache(mUri);

                // The tag holds the same path as bitPath.
                ivHeadImage.setTag(bitPath);
                ivHeadImage.setImageURI("file://" + bitPath);
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }


    /**
     * 设置年龄对话框
     *
     */
    private void showDateDialog(List<Integer> list) {

        // The current year read here is captured once and used both to validate the picked year
        // and to compute the age.
        Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final int nowYear = calendar.get(java.util.Calendar.YEAR);
        calendar.get(java.util.Calendar.DATE);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // This is true only when the picked year is after the current year: such a pick is
                // rejected and the age is cleared. A date in the current year is accepted and
                // shows 0岁.
                if (nowYear <= date[0] && nowYear != date[0]) {
                    UiHelper.Toast(PersonalInfoVerfyActivty.this, "选择年龄不符合");
                    tv_setAge.setText("");
                } else {
                    getBirthday = date[0] + "-" + date[1] + "-" + date[2];
                    getStar = getStarSeat(date[1], date[2]);
                    // Setting setbirthday marks the birthday as changed for save. The date and
                    // star go to PreferencesUtil, where the save handler reads them.
                    setbirthday = getBirthday;
                    try {
                        PreferencesUtil.getInstance().putString("birthday", getBirthday);
                        PreferencesUtil.getInstance().putString("star", getStar);
                    } catch (CustomizException e) {
                        e.printStackTrace();
                    }
                    // The age uses years only, so a birthday later in the current year still
                    // counts as a full year; e.g. year N−30 shows 30岁.
                    tv_setAge.setText(String.valueOf(nowYear - date[0]) + "岁");
                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(list.get(0) - 1).setSelectMonth(list.get(1) - 1).setSelectDay(list.get(2) - 1);
        // The picker's upper limit is today's year, month and day from DateUtil.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));

        dateDialog = builder.create();
        dateDialog.show();
    }


    /**
     * 获取星座
     * 摩羯12：22---1：19
     * 水瓶1：20---2：18
     * 双鱼2：19---3：20
     * 白羊3：21---4：19
     * 金牛4：20---5：20
     * 双子5：21---6：21
     * 巨蟹6：22---7：22
     * 狮子7：23---8：22
     * 处女8:23---9：22
     * 天秤9：23---10：23
     * 天蝎10：24---11：22
     * 射手11：23---12：21
     *
     */
    public static String getStarSeat(int mouth, int day)
    {
        // The branches are checked in order, and anything unmatched falls to 双鱼座. For example,
        // month 3 day 21 gives 白羊座 and month 2 day 25 gives 双鱼座. Out-of-range input such as month
        // 13 also gives 双鱼座.
        String starString = null;
        if ((mouth == 3 && day >= 21) || (mouth == 4 && day <= 19)) starString = "白羊座";
        else if ((mouth == 4 && day >= 20) || (mouth == 5 && day <= 20)) starString = "金牛座";
        else if ((mouth == 5 && day >= 21) || (mouth == 6 && day <= 21)) starString = "双子座";
        else if ((mouth == 6 && day >= 22) || (mouth == 7 && day <= 22)) starString = "巨蟹座";
        else if ((mouth == 7 && day >= 23) || (mouth == 8 && day <= 22)) starString = "狮子座";
        else if ((mouth == 8 && day >= 23) || (mouth == 9 && day <= 22)) starString = "处女座";
        else if ((mouth == 9 && day >= 23) || (mouth == 10 && day <= 23)) starString = "天秤座";
        else if ((mouth == 10 && day >= 24) || (mouth == 11 && day <= 22)) starString = "天蝎座";
        else if ((mouth == 11 && day >= 23) || (mouth == 12 && day <= 21)) starString = "射手座";
        else if ((mouth == 12 && day >= 22) || (mouth == 1 && day <= 19))  starString = "摩羯座";
        else if ((mouth == 1 && day >= 20) || (mouth == 2 && day <= 18))   starString = "水瓶座";
        else starString = "双鱼座";
        return starString;
    }



    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below bracket the page's analytics session and
        // must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
