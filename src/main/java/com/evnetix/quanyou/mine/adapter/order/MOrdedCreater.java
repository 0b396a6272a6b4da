package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

/**
 * The companion's row of an accepted order: start the service or finish the order. The start
 * has no request of its own; it only moves the row on to 接单中.
 */
class MOrdedCreater extends OrderStatusCreater {

    public MOrdedCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, final OrderBean bean, final Activity activity) {
        if (bean.getStatu() == 1 && bean.getStatuUser() == 0 && bean.getStatuAnc() == 0) {
            viewHolder.tv_finish.setText("已接单");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            loadConfirmed(viewHolder.tv_fisrt_btn, false, "开始服务", "您确定开始服务吗", activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OrderManagerActivity) activity).beginOrder(bean);
                }
            });
            loadFinish(viewHolder, bean, activity);
            return true;
        } else {
            return false;
        }
    }
}
