/*
 * Shows balance detail records in a pull-to-refresh list that loads seven rows per page. A refresh
 * resets the page to 1, and a load-more moves to the next page. Both ask the presenter's
 * getDetail, which reads getPage and getPageSize and returns rows through loadData. Page 1
 * replaces the rows and attaches the footer. Later pages are appended, and the footer comes off
 * when a page returns fewer than seven rows. A forced refresh in onCreate requests the first page.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.adapter.MyYeMxAdapter;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceBean;
import com.evnetix.quanyou.Wallet.presenter.WalletMXPresenter;
import com.evnetix.quanyou.Wallet.view.IWalletMXView;
import com.evnetix.quanyou.widget.Footer;

import java.util.List;

/***********
 * 余额明细
 */
public class WalletTouchBalanceActivity extends BaseActivity<WalletMXPresenter> implements IWalletMXView, OnRefreshListener, OnLoadMoreListener {

    private LRecyclerView      recycleView;
    private LRecyclerViewAdapter  viewAdapter;
    private MyYeMxAdapter adapter;
    /**
     * 1-based page number. Refresh resets it and load-more increments it before each request.
     */
    private int                currentIndex = 1;// 默认页码为1
    /**
     * Rows requested per page. A shorter reply is taken as the last page.
     */
    private final int          pagesize     = 7;// 默认是7条
    private View     view;
    private TextView tv_notify;
    private int      totalIndx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walletyemx);
        recycleView = (LRecyclerView) findViewById(R.id.recycleView);
        tv_notify = (TextView) findViewById(R.id.tv_notify);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setPullRefreshEnabled(true);
         // Starts with no data. Rows arrive through change and add in loadData.
         adapter = new MyYeMxAdapter(this, null);
         viewAdapter = new LRecyclerViewAdapter(adapter);
        recycleView.setAdapter(viewAdapter);

        recycleView.setOnRefreshListener(this);
        recycleView.setOnLoadMoreListener(this);
        // Forces a refresh at start, so page 1 is requested through onRefresh without a pull.
        recycleView.forceToRefresh();
        recycleView.setHeaderViewColor(R.color.bg_head_blue, R.color.bg_head_blue, R.color.white);
        recycleView.setFooterViewColor(R.color.bg_head_blue, R.color.bg_head_blue, R.color.white);
        // Held so the footer can be attached again on each page-1 load after removeFooterView has
        // taken it off.
        view = viewAdapter.getFooterView();
        recycleView.setLoadMoreFooter(new Footer(this));

        initHeadTitle("余额明细");
        initLeftReturnArrImg(0);
    }

    @Override
    protected WalletMXPresenter loadingPresenter() {
        return new WalletMXPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is forwarded as is and may be null.
        getPresenter().onActivityReslut(data);
    }

    @Override
    public String getPage() {
        // Handed out as a string, e.g. "1" after a refresh and "2" after one load-more.
        return String.valueOf(currentIndex);
    }

    @Override
    public String getPageSize() {
        return String.valueOf(pagesize);
    }

    @Override
    public void loadData(List<WalletBalanceBean> list) {
        // Called first, so the loading indicator stops even when the list is null.
        recycleView.refreshComplete(currentIndex);
        // A null list shows the notice and leaves the current rows in place.
        if (list == null) {
            tv_notify.setVisibility(View.VISIBLE);
        } else {
            // Page 1 replaces all rows, so a refresh drops earlier pages.
            if (currentIndex == 1) {
                if (list != null) {
                    adapter.change(list);
                    viewAdapter.addFooterView(view);
                }
            } else {
                if (list != null) {
                    // Pages after the first are appended below the existing rows.
                    adapter.add(list);
                }
                // The footer is removed once a page comes back short, e.g. 6 rows of 7: there are
                // no more pages.
                if (list.size() < pagesize) {
                    viewAdapter.removeFooterView();
                }
            }
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reset before the request so getPage reports "1".
        currentIndex = 1;
        getPresenter().getDetail(null);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request, e.g. from 1 to 2, so the presenter asks for the next
        // page.
        currentIndex++;
        getPresenter().getDetail(null);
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
