/*
 * Shows the application-conditions screen and hands its single next button to SelectGamePresenter.
 * The view is set up in onCreate, and the click is matched by view id.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.presenter.SelectGamePresenter;

/**
 * 申请宝贝的入口（"我的"页面进入）：申请条件和步骤说明，"开始申请"进入选择游戏（ApplyGameActivity1），
 * 再到个人信息验证（ApplyGameActivity3）提交申请
 */
public class ApplyGameActivity2 extends BaseActivity<SelectGamePresenter> implements View.OnClickListener {

    private TextView tvNext;

    @Override
    protected SelectGamePresenter loadingPresenter() {
        return new SelectGamePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_condition);
        initHeadTitle("申请宝贝");
        initLeftReturnArrImg(0);
        // tvNext is assigned here, before any click can arrive. onClick relies on this when it
        // reads tvNext.getId().
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvNext is registered with this listener, and the id check keeps any other view from
        // triggering next.
        if (v.getId() == tvNext.getId()) {
            // Passes this Activity to the presenter as its context.
            getPresenter().next(this);
        }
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
}
