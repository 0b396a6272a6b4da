/*
 * Shows a static about screen with a title and a back arrow, and reports page visibility to Umeng
 * analytics.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;

/**
 * 关于优优
 */
public class AboutUUActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutuu);
        initHeadTitle("关于优优");
        initLeftReturnArrImg(0);
    }

    @Override
    protected BasePresenter loadingPresenter() {
        // This screen has no presenter, so this method returns null.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause must stay paired so that the analytics session for this page both
        // opens and closes.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
