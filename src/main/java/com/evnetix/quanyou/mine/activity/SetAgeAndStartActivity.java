/*
 * Lets the user pick a birth date, shows the age and sign derived from it, and returns them to the
 * calling screen. Tapping the age row opens a date picker that starts on a fixed date and is
 * capped at today. A valid pick fills both text views, keeps the date string in getBirthday and
 * writes age and birthday to preferences. The header's save action returns the text views'
 * contents plus getBirthday with result code 1, then finishes. Initial values come from the hasAge
 * and hasStar extras, and the activity has no presenter.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.androidIosPickerView.DatePickerDialog;
import com.evnetix.quanyou.widget.androidIosPickerView.DateUtil;

import java.util.Calendar;
import java.util.List;

public class SetAgeAndStartActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout linAsAge,linAsStar;
    private TextView tvAsAge,tvAsStar;
    private Dialog dateDialog;
    private String getBirthday;
    @Override
    protected BasePresenter loadingPresenter() {
        // No presenter is created, and nothing in this activity calls one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setageandstart);
        linAsAge = (LinearLayout) findViewById(R.id.lin_as_age);
        tvAsAge = (TextView) findViewById(R.id.tv_as_age);
        linAsStar = (LinearLayout) findViewById(R.id.lin_as_star);
        tvAsStar = (TextView) findViewById(R.id.tv_as_star);
        initHeadTitle("年龄");
        initLeftReturnArrImg(0);
        String hasAge = getIntent().getStringExtra("hasAge");
        String hasStar = getIntent().getStringExtra("hasStar");
        // The star extra is applied only when an age extra is present. With an empty age, the star
        // view keeps its layout text.
        if(StringUtils.isEmpty(hasAge)){
            tvAsAge.setText("");
        }else{
            tvAsAge.setText(hasAge);
            tvAsStar.setText(hasStar);
        }

        initHeadRightText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBirthday is null unless a date was accepted during this visit. Age and star
                // are taken from the views, so prefilled extras are returned unchanged if nothing
                // was picked.
                Intent setAsIntent = new Intent();
                setAsIntent.putExtra("setage",tvAsAge.getText().toString());
                setAsIntent.putExtra("setstar",tvAsStar.getText().toString());
                setAsIntent.putExtra("setbirthday",getBirthday); //设置完成之后设置生日，用于记录
                setResult(1,setAsIntent);
                finish();
            }
        },"保存");

        linAsAge.setOnClickListener(this);
    }


    /**
     * Expects a list of year, month and day. Each value is passed to the builder minus one as the
     * initial selection.
     */
    private void showDateDialog(List<Integer> date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        final int nowYear = c.get(Calendar.YEAR);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Only years strictly before the current year are accepted. The age counts the
                // current year, so a pick 20 years back shows 21.
                if(nowYear > dates[0]){
                    // Not zero-padded, so month 3 and day 5 give "year-3-5".
                    getBirthday = dates[0]+"-"+dates[1]+"-"+dates[2];
                    tvAsAge.setText((nowYear - dates[0]+1) + "");
                    tvAsStar.setText(SetAgeAndStartActivity.getStarSeat(dates[1],dates[2]) + "");
                    try {
                        PreferencesUtil.getInstance().putString("age",nowYear - dates[0]+1 + "");
                        PreferencesUtil.getInstance().putString("birthday",getBirthday + "");
                    } catch (CustomizException e) {
                        e.printStackTrace();
                    }
                }else{
                    UiHelper.Toast(SetAgeAndStartActivity.this,"选择年龄不符合");
                    // The star view is not cleared here, so a sign from an earlier pick may
                    // remain.
                    tvAsAge.setText("");
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // Limits the picker to today's year, month and day.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * The ranges are checked in order. Because && binds tighter than ||, each test reads "month m
     * from day d, or month m+1 up to day e". Any pair that matches none falls to the final branch,
     * for example 2/19, 3/20 or an out-of-range month such as 0.
     */
    public static String getStarSeat(int mouth,int day){
        String starSeat;
        if(mouth == 3 && day >= 21 || mouth == 4 && day <= 19){
            starSeat = "白羊座";
        }else if(mouth == 4 && day >= 20 || mouth == 5 && day <= 20){
            starSeat = "金牛座";
        }else if(mouth == 5 && day >= 21 || mouth == 6 && day <= 21){
            starSeat = "双子座";
        }else if(mouth == 6 && day >= 22 || mouth == 7 && day <= 22){
            starSeat = "巨蟹座";
        }else if(mouth == 7 && day >= 23 || mouth == 8 && day <= 22){
            starSeat = "狮子座";
        }else if(mouth == 8 && day >= 23 || mouth == 9 && day <= 22){
            starSeat = "处女座";
        }else if(mouth == 9 && day >= 23 || mouth == 10 && day <= 23){
            starSeat = "天秤座";
        }else if(mouth == 10 && day >= 24 || mouth == 11 && day <= 22){
            starSeat = "天蝎座";
        }else if(mouth == 11 && day >= 23 || mouth == 12 && day <= 21){
            starSeat = "射手座";
        }else if(mouth == 12 && day >= 22 || mouth == 1 && day <= 19){
            starSeat = "摩羯座";
        }else if(mouth == 1 && day >= 20 || mouth == 2 && day <= 18){
            starSeat = "水瓶座";
        }else {
            starSeat = "双鱼座";
        }
        return starSeat;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.lin_as_age:
                // The picker always opens on this fixed date, whatever age is currently shown.
                showDateDialog(DateUtil.getDateForString("1992-01-01"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs this call paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
