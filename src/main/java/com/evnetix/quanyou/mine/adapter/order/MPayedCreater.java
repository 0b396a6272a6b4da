/*
 * Draws the companion's row for a paid order not yet taken: statu 0 with payStatu 1 or 4. Either
 * button first asks for confirmation, then calls the screen's presenter: refuse cancels the order
 * and accept takes it. Any other state returns false, and the chain moves on to the next creater.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

/**
 * The companion's row of a paid order not yet accepted: refuse it or accept it.
 */
class MPayedCreater extends OrderStatusCreater {

    public MPayedCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, final OrderBean bean, final Activity activity) {
        int payStatu = bean.getPayStatu();
        // Both payStatu values count as paid here; any other value, with statu 0, falls through to
        // the later creaters.
        if (bean.getStatu() == 0 && (payStatu == 1 || payStatu == 4)) {
            viewHolder.tv_finish.setText("已支付");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            // The refuse button is drawn unselected and the accept button selected, so the two
            // look different in the row.
            loadConfirmed(viewHolder.tv_fisrt_btn, false, "拒绝接单", "您确定拒绝接单吗", activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OrderManagerActivity) activity).getPresenter().orderCanncel(bean, "" + bean.getStatu());
                }
            });
            // loadConfirmed sets the button's own listener each time, so a reused row does not
            // keep the previous order's action.
            loadConfirmed(viewHolder.tv_second_btn, true, "接单", "您确定接单吗", activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OrderManagerActivity) activity).getPresenter().orderingGetOrder(bean);
                }
            });
            return true;
        } else {
            return false;
        }
    }
}
