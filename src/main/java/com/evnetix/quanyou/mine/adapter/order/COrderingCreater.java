/*
 * Handles an order with status 1, user state 0 and anc state 1. It labels the row "接单中", hides the
 * third button and then sets up two buttons. The complaint button appears only while the complaint
 * state is 0. The cancel button always appears and asks for confirmation before it cancels the
 * order.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.activity.ComPlaintActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class COrderingCreater extends OrderStatusCreater {



    public COrderingCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        // This differs from COrdedCreater only in the anc state: 1 here, 0 there.
        if (bean.getStatu()==1&&bean.getStatuUser()==0&&bean.getStatuAnc()==1) {
            viewHolder.tv_finish.setText("接单中");
            viewHolder.tv_third_btn.setVisibility(View.GONE);
            loadTOrdering(viewHolder,activity,bean);
            return  true;
        }else {
            return  false;

        }
    }

    /**
     * 接单中  展示投诉和取消
     * @param hodler
     */
   private void loadTOrdering(OrderBaseAdapter.OrderBaseViewHolder hodler, final Activity activity, final OrderBean bean) {
        // When the complaint state is not 0, the first button is hidden so a reused holder does
        // not show an old complaint action.
        if (bean.getComplaintStatus()==0){
            hodler.tv_fisrt_btn.setText("投诉");
            hodler.tv_fisrt_btn.setVisibility(View.VISIBLE);
            hodler.tv_fisrt_btn.setSelected(false);
            hodler.tv_fisrt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComPlaintActivity.jumpActivityResult(activity,bean);
                }
            });
        }else{
            hodler.tv_fisrt_btn.setVisibility(View.GONE);
        }
        hodler.tv_second_btn.setText("取消");
        hodler.tv_second_btn.setVisibility(View.VISIBLE);
        hodler.tv_second_btn.setSelected(true);

        // The cancelling listener is not attached to the button. It is handed to showDialog, so
        // cancelOrder runs only from the dialog's confirmation.
        final View.OnClickListener listener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(activity,bean);
            }
        };
        // Tapping the button opens the "取消订单" confirmation dialog.
        hodler.tv_second_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity,"取消订单","您确定要取消订单吗",listener);
            }
        });
    }
}
