/*
 * Handles an order with status 0 whose pay state is 1 or 4. It labels the row "已支付", hides the
 * third button, calls loadCanncel and returns true. Any other order returns false.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class CPayedCreater extends OrderStatusCreater {



    public CPayedCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        int payStatu=bean.getPayStatu();
        // Status 0 with pay state 0 or 2 is handled by CPayingCreater instead, so this checks 1
        // and 4.
        if (bean.getStatu()==0&&(payStatu==1|| payStatu==4)) {
            viewHolder.tv_finish.setText("已支付");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            loadCanncel(viewHolder,bean,activity);
            return  true;
        }else {
            return  false;

        }
    }



}
