/*
 * Order list for a participant, built on OrderBaseActivity. Refresh and load-more ask
 * OrderCenterPresenter for a page of orders filtered by status. The presenter answers through
 * loadData, which replaces the rows on page 1 and appends them on later pages. Results from
 * screens started here come back through onActivityResult and are passed to the adapter for the
 * matching order.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.adapter.OrderCenterAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.mine.presenter.OrderCenterPresenter;
import com.evnetix.quanyou.mine.view.IOrderCenterView;

import java.util.List;

/**
 * 参赛者订单中心
 */

public class OrderCenterActivity extends OrderBaseActivity<OrderCenterPresenter> implements IOrderCenterView {


    /**
     * 1-based page number: onRefresh sets it to 1 and onLoadMore adds 1 before each request, so
     * loadData can tell a first page from a later one.
     */
    private int currentPage = 1;

    @Override
    public OrderBaseAdapter createAdapter() {
        return new OrderCenterAdapter(null, this);
    }

    @Override
    public void clickPopWindow() {
        // A filter pick both forces a refresh and requests directly with the current status and
        // page.
        lrv_order.forceToRefresh();
        ((OrderCenterPresenter) this.getPresenter()).loadData(status, currentPage);
    }


    @Override
    protected BasePresenter loadingPresenter() {
        return new OrderCenterPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeadTitle("订单中心");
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

    @Override
    public void topayPay(String num) {

    }

    @Override
    public void topayCanncel(String num) {

    }

    @Override
    public void payingUnCanncel(String num) {

    }

    @Override
    public void payingOrderCanncel(String num) {

    }

    @Override
    public void payingOrderFinish(String num) {

    }

    @Override
    public void finishToassess(String num) {

    }

    /**
     * These four methods hand the changed order to the adapter's matching item method instead of
     * reloading the list.
     */
    public void CanncelOrder(OrderBean bean) {
        adatper.itemCloseChange(bean);
    }

    public void assessOrder(OrderBean bean) {
        adatper.itemAssessSucess(bean);
    }

    public void complaintOrder(OrderBean bean) {
        adatper.itemComplaintSucess(bean);
    }

    public void rewardOrder(OrderBean bean) {
        adatper.itemRewardSucess(bean);
    }


    @Override
    public void loadData(List<OrderBean> list) {
        lrv_order.refreshComplete(currentPage);
        if (list != null) {
            // Page 1 with no orders hides the list and shows the empty notice. Page 1 with orders
            // restores the list and replaces its rows, and a later page appends. A null list only
            // ends the indicator.
            if (currentPage == 1) {
                if (list.size() == 0) {
                    tv_noitem.setVisibility(View.VISIBLE);
                    lrv_order.setVisibility(View.GONE);
                } else {
                    tv_noitem.setVisibility(View.GONE);
                    lrv_order.setVisibility(View.VISIBLE);
                    adatper.change(list);
                }
            } else {
                adatper.add(list);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Starting from page 1, one load-more asks for page 2, and the rows that come back are
        // appended.
        currentPage = currentPage + 1;
        ((OrderCenterPresenter) this.getPresenter()).loadData(status, currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        ((OrderCenterPresenter) this.getPresenter()).loadData(status, currentPage);
    }

    public static final int CODE_ASSESS = 101;
    public static final int CODE_REWARD = 102;
    public static final int CODE_COMPLANT = 103;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            OrderBean bean = (OrderBean) data.getSerializableExtra("bean");
            if (bean != null) {
                // requestCode is not checked. resultCode 101 marks the order assessed, 103 marks
                // it complained, and any other code, 102 included, marks it rewarded. A result
                // without an intent or without a "bean" extra changes nothing.
                if (resultCode == CODE_ASSESS) {
                    assessOrder(bean);
                } else if (resultCode == CODE_COMPLANT) {
                    complaintOrder(bean);
                } else {
                    rewardOrder(bean);
                }
            }
        }
    }

}
