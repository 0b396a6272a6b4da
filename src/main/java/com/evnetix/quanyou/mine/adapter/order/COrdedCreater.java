/*
 * Handles an order with status 1 and both the user state and the anc state at 0. It labels the row
 * "已接单", hides the third button and calls loadCanncel, then returns true. Any other order returns
 * false.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class COrdedCreater extends OrderStatusCreater {



    public COrdedCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        if (bean.getStatu()==1&&bean.getStatuUser()==0&&bean.getStatuAnc()==0) {
            viewHolder.tv_finish.setText("已接单");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            loadCanncel(viewHolder,bean,activity);
            return  true;
        }else {
            return  false;

        }
    }



}
