/*
 * Shows the row as "已关闭" with loadNoBtnView and the third button hidden. This happens for status
 * 3, and for status 2 once the assess state is 1. Either case returns true, and any other order
 * returns false.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class MCloseOrderCreater extends OrderStatusCreater{



    public MCloseOrderCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
       int status= bean.getStatu();
        if (status==3){
            loadView(viewHolder);
        }else if (status==2&&bean.getAssessState()==1){
            loadView(viewHolder);
        }else{
            return  false;
        }
        return true;

    }
    private void loadView(OrderBaseAdapter.OrderBaseViewHolder viewHolder){
        viewHolder.tv_finish.setText("已关闭");
        loadNoBtnView(viewHolder);
        viewHolder.tv_third_btn.setVisibility(View.GONE);
    }

}
