/*
 * Shows the invite-friends screen, a static layout with a back arrow and the 邀请好友 title; it needs
 * no presenter, so loadingPresenter returns null.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;

/**
 * 邀请好友: opened from the first row of the coupon list.
 */
public class MyInviteActivity extends BaseActivity {

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvite);
        initLeftReturnArrImg(0);
        initHeadTitle("邀请好友");
    }
}
