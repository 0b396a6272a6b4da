/*
 * Draws the companion's row for an order already in service, matched by statu 1, statuUser 0 and
 * statuAnc 1. It differs from MOrdedCreater's 已接单 row only in statuAnc, and offers just the finish
 * action.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

/**
 * The companion's row of an order in service: finish it.
 */
class MOrderingCreater extends OrderStatusCreater {

    public MOrderingCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        if (bean.getStatu() == 1 && bean.getStatuUser() == 0 && bean.getStatuAnc() == 1) {
            viewHolder.tv_finish.setText("接单中");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            // The start-service button is hidden here, so the second button, set by loadFinish, is
            // the only action left.
            viewHolder.tv_fisrt_btn.setVisibility(View.GONE);
            loadFinish(viewHolder, bean, activity);
            // Returning true stops the chain, so no later creater redraws this row.
            return true;
        } else {
            return false;
        }
    }
}
