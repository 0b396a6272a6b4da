/*
 * Order list for an administrator, built on OrderBaseActivity and backed by OrderManagerPresenter.
 * Refresh and load-more request a page by status and page number, and loadData fills the list.
 * Callbacks for cancel, refuse, begin and finish pass single orders to the adapter, while a
 * received order reloads the whole list.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.adapter.OrderManagAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.mine.presenter.OrderManagerPresenter;
import com.evnetix.quanyou.mine.view.IOrderManagerView;
import com.evnetix.quanyou.utils.UiHelper;

import java.util.List;

/**
 * 管理员订单管理
 */
public class OrderManagerActivity extends OrderBaseActivity<OrderManagerPresenter> implements IOrderManagerView {

    /**
     * 1-based page: onRefresh resets it to 1 and onLoadMore adds 1.
     */
    private int currentPage = 1;


    @Override
    public OrderBaseAdapter createAdapter() {
        return new OrderManagAdapter(null, this);
    }

    /**
     * This relies on the forced refresh reaching onRefresh, which resets the page to 1 and
     * requests with the status just chosen.
     */
    @Override
    public void clickPopWindow() {
//添加重新从头进行加载

        lrv_order.forceToRefresh();
    }


    @Override
    protected BasePresenter loadingPresenter() {
        return new OrderManagerPresenter();
    }

    /** The order rows' creaters send the companion's requests through it. */
    @Override
    public OrderManagerPresenter getPresenter() {
        // The cast relies on loadingPresenter creating an OrderManagerPresenter.
        return (OrderManagerPresenter) super.getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeadTitle("订单管理");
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
    public void onLoadMore() {
        currentPage = currentPage + 1;
        getPresenter().loadData(status, currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getPresenter().loadData(status, currentPage);
    }

    public void CanneclOrderSucess(String type, OrderBean bean) {
        // Only the string "0" counts as an accepted cancellation. Any other type, null included,
        // goes to the refused branch, since "0".equals cannot throw on null.
        if ("0".equals(type)) {
            adatper.itemCanncelOrderSucess(bean);
        } else {
            adatper.itemCanncelOrderRefuse(bean);
        }
    }

    @Override
    public void refuseOrder(OrderBean bean) {
        UiHelper.Toast(this, "提交成功");
        adatper.itemCloseChange(bean);
    }

    @Override
    public void itemReceiveOrder(OrderBean bean) {
        UiHelper.Toast(this, "提交成功");
        // A received order reloads the list from page 1 instead of updating one row.
        lrv_order.forceToRefresh();
    }

    public void beginOrder(OrderBean bean) {
        adatper.itemBeginOrder(bean);
    }

    @Override
    public void finishOrder(OrderBean bean) {
        UiHelper.Toast(this, "提交成功");
        adatper.itemFinishOrder(bean);
    }


    @Override
    public void loadData(List<OrderBean> list) {
        lrv_order.refreshComplete(currentPage);
        if (list != null) {
            // Page 1 with no orders swaps the list for the empty notice. Page 1 with orders
            // restores the list and replaces its rows, and later pages append. A null list only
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
}
