package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.activity.OrderCenterActivity;
import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.widget.dialog.AlertDialog;

/**
 * One link of a chain of order row states. Each creater checks the order in load and, when the
 * state is its own, draws the status text and buttons and returns true; otherwise the next
 * creater is asked.
 */
abstract class OrderStatusCreater {
    private OrderStatusCreater next;

    OrderStatusCreater(OrderStatusCreater creater) {
        this.next = creater;
    }

    abstract boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity);

    /**
     * Asks this creater, then the following ones, until one draws the row.
     */
    boolean loadChain(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        if (load(viewHolder, bean, activity)) {
            return true;
        }
        return next != null && next.loadChain(viewHolder, bean, activity);
    }

    /**
     * A state without actions: the button row is hidden.
     */
    void loadNoBtnView(OrderBaseAdapter.OrderBaseViewHolder viewHolder) {
        viewHolder.ll_btn.setVisibility(View.GONE);
    }

    /**
     * 已支付、已接单 展示取消
     */
    void loadCanncel(OrderBaseAdapter.OrderBaseViewHolder hodler, final OrderBean bean, final Activity activity) {
        hodler.tv_fisrt_btn.setVisibility(View.GONE);
        hodler.tv_second_btn.setText("取消");
        hodler.tv_second_btn.setVisibility(View.VISIBLE);
        hodler.tv_second_btn.setSelected(true);
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(activity, bean);
            }
        };
        hodler.tv_second_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity, "取消订单", "您确定要取消订单吗", listener);
            }
        });
    }

    void showDialog(Activity activity, String title, String content, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog(activity);
        dialog.builder();
        dialog.setTitle(title);
        dialog.setMsg(content);
        dialog.setPositiveButton("确定", onConfirm);
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    /**
     * 已接单、接单中 展示完成: the companion finishes the order.
     */
    void loadFinish(OrderBaseAdapter.OrderBaseViewHolder hodler, final OrderBean bean, final Activity activity) {
        loadConfirmed(hodler.tv_second_btn, true, "完成订单", "您确定订单已完成吗", activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderManagerActivity) activity).getPresenter().orderedFinish(bean);
            }
        });
    }

    /**
     * Shows the button with its text; a tap asks the question and, once it is confirmed, runs the
     * action.
     */
    void loadConfirmed(TextView button, boolean selected, final String text, final String question,
                       final Activity activity, final View.OnClickListener action) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setSelected(selected);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity, text, question, action);
            }
        });
    }

    /**
     * Posts the user's cancel of the order. On success a row not yet accepted shows the order
     * closed; an accepted one became a cancel request (退单中), which the reloaded list shows.
     */
    void cancelOrder(final Activity activity, final OrderBean bean) {
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "common_cancel");
        asyn.addParamters("id", "" + bean.getOrderId());
        asyn.addParamters("status", "" + bean.getStatu());
        asyn.addParamters("payStatu", "" + bean.getPayStatu());
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) throws Exception {

            }

            @Override
            public void onResponse(Object object) throws Exception {
                if (bean.getStatu() == 0) {
                    ((OrderCenterActivity) activity).CanncelOrder(bean);
                } else {
                    ((OrderCenterActivity) activity).clickPopWindow();
                }
            }
        });
        OkHttpUtil.HttpAsyn(asyn);
    }
}
