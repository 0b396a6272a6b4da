/*
 * Shows the user's profile: avatar, nickname, and star sign and birthday rows. onResume asks
 * PersonalInfoPresenter for the data each time the screen comes back to the front, so the profile
 * is fetched again after the screen opened by the header's right icon closes. The presenter
 * delivers the result to backMsg, which fills the views.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.bean.PersonInfoBean;
import com.evnetix.quanyou.mine.presenter.PersonalInfoPresenter;
import com.evnetix.quanyou.mine.view.IPersonalInfoView;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> implements IPersonalInfoView{
    private SimpleDraweeView cirPiIv;   //个人头像
    private TextView piNickname;    //昵称
    private LinearLayout lin_star;    //星座
    private TextView tvGetstar;
    private LinearLayout lin_birthday;    //生日
    private TextView tvGetbirthday;

    @Override
    protected PersonalInfoPresenter loadingPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        cirPiIv = (SimpleDraweeView) findViewById(R.id.cir_pi_iv);
        piNickname=(TextView)findViewById(R.id.pi_nickname);
        tvGetstar=(TextView)findViewById(R.id.tv_getstar);
        tvGetbirthday=(TextView)findViewById(R.id.tv_getbirthday);
        lin_star = (LinearLayout) findViewById(R.id.lin_star);
        lin_birthday = (LinearLayout) findViewById(R.id.lin_birthday);
        initLeftReturnArrImg(0);
        initHeadTitle("");
        // The right header icon opens PersonalInfoVerfyActivty with no extras in the intent.
        initHeadRightImg(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PersonalInfoActivity.this,PersonalInfoVerfyActivty.class);
                startActivity(intent);
            }
        },R.mipmap.me_add);
    }
    @Override
    protected void onResume() {
        super.onResume();
        this.getPresenter().RequestMyInfo(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void backMsg(PersonInfoBean bean) {
        if(bean!=null){
            // The avatar address is built only from the user id, through ApiConfig.createHeadKey
            // and the OSS client, rather than from any picture field of the bean.
            cirPiIv.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(String.valueOf(bean.getUserId()))));  //设置头像
            piNickname.setText(bean.getNickName());
            // Each row is only ever made visible here, never hidden. A row shown for an earlier
            // response stays up with its old text if a later response has no value.
            if(bean.getStar()!=null){
                lin_star.setVisibility(View.VISIBLE);
                tvGetstar.setText(bean.getStar());
            }
            if(bean.getBirthday()!=null){
                lin_birthday.setVisibility(View.VISIBLE);
                // Dashes become dots, so a value shaped yyyy-MM-dd shows as yyyy.MM.dd.
                tvGetbirthday.setText(bean.getBirthday().replace("-","."));
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
