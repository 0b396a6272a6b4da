/*
 * Handles an order with status 0 and pay state 0 or 2. It labels the row "待支付" and shows two
 * buttons. The first button cancels the order after a confirmation dialog. The second button calls
 * paying, which copies the order into a zhifubaoOrderBean and starts PayOrderActivity with it.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnetix.quanyou.home.activity.PayOrderActivity;
import com.evnetix.quanyou.home.bean.zhifubaoOrderBean;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

class CPayingCreater extends OrderStatusCreater {



    public CPayingCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        // Both conditions must hold. For example, status 0 with pay state 1 falls through to
        // return false.
        if (bean.getStatu()==0) {
            int payStatu=bean.getPayStatu();
            if (payStatu==2||payStatu==0) {
                loadTPayingView(viewHolder,activity,bean);
                return  true;
            }
        }
        return  false;
    }

    /**
     * 待支付时的展示样式
     * @param hodler
     */
   private void loadTPayingView(OrderBaseAdapter.OrderBaseViewHolder hodler, final Activity activity, final OrderBean bean) {
        hodler.tv_finish.setText("待支付");
        hodler.tv_fisrt_btn.setText("取消");
        hodler.tv_fisrt_btn.setVisibility(View.VISIBLE);
        hodler.tv_fisrt_btn.setSelected(false);
        hodler.tv_third_btn.setVisibility(View.GONE);
        // This listener runs cancelOrder only when showDialog's confirmation invokes it, not on
        // the button tap itself.
        final View.OnClickListener listener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(activity,bean);
            }
        };
        hodler.tv_fisrt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity,"取消订单","您确定要取消订单吗",listener);

            }
        });
        // The pay button is the one set selected; the cancel button above is set unselected.
        hodler.tv_second_btn.setText("支付");
        hodler.tv_second_btn.setVisibility(View.VISIBLE);
        hodler.tv_second_btn.setSelected(true);

        hodler.tv_second_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paying(activity,bean);
            }
        });
    }

    /**
     * Builds the payment screen's input from the order and starts PayOrderActivity with
     * startActivity, so no result comes back to this row.
     */
    public void paying(Activity activity, OrderBean bean) {
        // With a null order or activity it returns without starting anything.
        if (bean==null||activity==null)return;
        zhifubaoOrderBean orderBean=new zhifubaoOrderBean();
        orderBean.setOrderId(bean.getOrderId());
        orderBean.setAssessState(bean.getAssessState());
        orderBean.setBabyUserId(bean.getBabyUserId());
        orderBean.setBeginTime(bean.getBeginTime());
        orderBean.setHours(bean.getHours());
        orderBean.setOrderNum(bean.getOrderNum());
        orderBean.setPrice(bean.getPrice());
        orderBean.setNickName(bean.getNickName());

        orderBean.setCategoryName(bean.getCategoryName());
        orderBean.setGameCgyId(bean.getGameCgyId());
        // The order's unit price is stored as the single price.
        orderBean.setSiglePrice(bean.getUnitPrice());
        Intent intent = new Intent(activity, PayOrderActivity.class);
        // putExtra takes the bean only because it is Serializable or Parcelable. The order's
        // describes text goes in the separate "body" extra.
        intent.putExtra("newBean", orderBean);
        intent.putExtra("body", bean.getDescribes());
        activity.startActivity(intent);
    }
}
