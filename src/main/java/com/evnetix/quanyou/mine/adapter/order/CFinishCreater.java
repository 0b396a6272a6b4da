/*
 * Handles an order with status 2. It labels the row "已完成", then loadTFinish sets up three buttons:
 * complaint, reward and evaluate. Each button shows only while its own state on the order is 0.
 * Each button opens its activity through jumpActivityResult with the order.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.activity.AssessActivity;
import com.evnetix.quanyou.mine.activity.ComPlaintActivity;
import com.evnetix.quanyou.mine.activity.ReWardActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class CFinishCreater extends OrderStatusCreater {


    public CFinishCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        if (bean.getStatu()==2) {
            viewHolder.tv_finish.setText("已完成");
            loadTFinish(viewHolder,activity,bean);
            return  true;
        }else {
            return  false;

        }
    }

    /**
     * 已完成 展示投诉打赏评价
     * @param hodler
     */
   private void loadTFinish(OrderBaseAdapter.OrderBaseViewHolder hodler, final Activity activity, final OrderBean bean) {
        // A complaint state of 0 shows the complaint button, and any other value hides it. Both
        // branches set visibility, so a holder reused from another order cannot keep a stale
        // button.
        if (bean.getComplaintStatus()==0){
            hodler.tv_fisrt_btn.setText("投诉");
            hodler.tv_fisrt_btn.setVisibility(View.VISIBLE);
            hodler.tv_fisrt_btn.setSelected(false);
            hodler.tv_fisrt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity and bean are captured as finals, so the click opens the screen
                    // for the order bound at that time.
                    ComPlaintActivity.jumpActivityResult(activity,bean);
                }
            });
        }else{
            hodler.tv_fisrt_btn.setVisibility(View.GONE);
        }
        // The reward button follows the same rule, keyed on the reward state.
        if (bean.getRewardStatus()==0){
            hodler.tv_second_btn.setText("打赏");
            hodler.tv_second_btn.setVisibility(View.VISIBLE);
            hodler.tv_second_btn.setSelected(false);
            hodler.tv_second_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReWardActivity.jumpActivityResult(activity,bean);
                }
            });
        }else{
            hodler.tv_second_btn.setVisibility(View.GONE);
        }
        // The evaluate button follows the same rule, keyed on the assess state.
        if (bean.getAssessState()==0){
            hodler.tv_third_btn.setText("评价");
            hodler.tv_third_btn.setVisibility(View.VISIBLE);
            // Only the evaluate button is set selected here; the complaint and reward buttons are
            // set unselected.
            hodler.tv_third_btn.setSelected(true);
            hodler.tv_third_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AssessActivity.jumpActivityResult(activity,bean);
                }
            });
        }else{
            hodler.tv_third_btn.setVisibility(View.GONE);
        }
    }
}
