/*
 * Shows a four-column grid of games loaded by the presenter, lets the user mark entries by
 * tapping, and passes the adapter's list to the presenter when the next button is tapped. The
 * adapter starts empty and is filled only through loadData, which the presenter calls back after
 * getGameList(1). Taps go to the adapter's addSelect, and the next button needs getList() to hold
 * at least one entry. Analytics session calls follow onResume and onPause.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.adapter.ApplyQualyAdapter;
import com.evnetix.quanyou.mine.bean.ApplyGameBean;
import com.evnetix.quanyou.mine.presenter.ApplyGamePresenter1;
import com.evnetix.quanyou.mine.view.IApplyGameView1;
import com.evnetix.quanyou.utils.UiHelper;

import java.util.List;

public class ApplyGameActivity1 extends BaseActivity<ApplyGamePresenter1> implements IApplyGameView1, View.OnClickListener, BaseAdapter.OnItemClickListener {

    private TextView tvNext;
    private RecyclerView rvQualy;
    private ApplyQualyAdapter applyQualyAdapter;

    private void findViews() {
        tvNext = findViewById(R.id.tv_next);
        rvQualy = findViewById(R.id.rv_qualy);
        GridLayoutManager mgr = new GridLayoutManager(this, 4);
        rvQualy.setLayoutManager(mgr);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected ApplyGamePresenter1 loadingPresenter() {
        return new ApplyGamePresenter1();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_qualification);
        findViews();
        initHeadTitle("申请宝贝");
        // Built with a null list and attached before the request below, so loadData always finds
        // the adapter field set when results arrive.
        applyQualyAdapter = new ApplyQualyAdapter(this, null);
        applyQualyAdapter.setOnItemClickListener(this);
        rvQualy.setAdapter(applyQualyAdapter);
        getPresenter().getGameList(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tvNext.getId()) {
            List<ApplyGameBean> list = applyQualyAdapter.getList();
            // An empty list stops here with a toast, and the presenter is not called.
            if (list.size() < 1) {
                UiHelper.Toast(this, "至少选择一个游戏");
            } else {
                getPresenter().clickNext(this, list);
            }
        }
    }

    @Override
    public void loadData(List<ApplyGameBean> data, int flag_page) {
        // A null result leaves the current grid as it is; flag_page is not used here.
        if (null != data) {
            applyQualyAdapter.change(data);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        applyQualyAdapter.addSelect(position);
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
