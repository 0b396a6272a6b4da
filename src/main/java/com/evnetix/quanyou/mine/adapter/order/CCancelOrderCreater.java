/*
 * Handles an order whose status and user status are both 1. It labels the row "退单中", hides the
 * third button, calls loadNoBtnView and returns true. Any other order returns false and the holder
 * is left untouched.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class CCancelOrderCreater extends OrderStatusCreater {
    public CCancelOrderCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        if (bean.getStatu()==1&&bean.getStatuUser()==1){
            viewHolder.tv_finish.setText("退单中");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            loadNoBtnView(viewHolder);
            return true;
        }else {
            return  false;
        }
    }


}
