/*
 * Handles an order with status 2 and assess state 0. It labels the row "已完成", hides the third
 * button, calls loadNoBtnView and returns true. Any other order returns false.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class MFinshCreater extends OrderStatusCreater{



    public MFinshCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
       // Status 2 with assess state 1 is treated as closed by MCloseOrderCreater, not here.
       if (bean.getStatu()==2&&bean.getAssessState()==0){
           viewHolder.tv_finish.setText("已完成");
           viewHolder.tv_third_btn.setVisibility(View.GONE);
           loadNoBtnView(viewHolder);
           return true;
       }else{
           return false;
       }
    }

}
