/*
 * Handles an order with status 1 and user state 1. It labels the row "退单中" and offers two buttons,
 * "拒绝退单" and "同意退单", each behind a confirmation dialog. Confirming either button builds a
 * ChargeBackBean from the order id and a type, and sumbit posts it asynchronously. A successful
 * response shows a toast and reports the type and order to the OrderManagerActivity.
 */
package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.ChargeBackBean;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.utils.UiHelper;

class MCanncelOrderCreater extends OrderStatusCreater{



    public  MCanncelOrderCreater(OrderStatusCreater creater) {
        super(creater);
    }

    @Override
    public boolean load(OrderBaseAdapter.OrderBaseViewHolder viewHolder, OrderBean bean, Activity activity) {
        // Both branches set the result, so the method returns true only when the status test
        // matched.
        boolean flag=true;
        if (bean.getStatu()==1&&bean.getStatuUser()==1) {
            loadTCanncelOrderView(viewHolder,activity,bean);
            viewHolder.tv_third_btn.setVisibility(View.GONE);
        }else{
            flag=false;
        }
        return flag;
    }
    /**
     * 退单中时的展示样式
     * @param hodler
     */
    private void loadTCanncelOrderView(OrderBaseAdapter.OrderBaseViewHolder hodler, final Activity activity, OrderBean bean) {
        hodler.tv_finish.setText("退单中");
        hodler.tv_fisrt_btn.setText("拒绝退单");
        hodler.tv_fisrt_btn.setVisibility(View.VISIBLE);
        // A final copy is needed because the parameter is not final, and the anonymous listeners
        // below must capture the order.
        final OrderBean beans=bean;
        final View.OnClickListener listener1 =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeBackBean backBean=new ChargeBackBean();
                backBean.setId("" +beans.getOrderId());
                // The refuse button submits type "1"; the agree button below submits type "0".
                backBean.setType("1");
               sumbit(backBean,activity,beans);
            }
        };
        hodler.tv_fisrt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity,"拒绝退单","您确定拒绝退单吗",listener1);
            }
        });
        final View.OnClickListener listener2 =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeBackBean backBean=new ChargeBackBean();
                backBean.setId(""+beans.getOrderId());
                backBean.setType("0");
                sumbit(backBean,activity,beans);
            }
        };
        // The refuse button is set unselected and the agree button selected.
        hodler.tv_fisrt_btn.setSelected(false);
        hodler.tv_second_btn.setText("同意退单");
        hodler.tv_second_btn.setVisibility(View.VISIBLE);
        hodler.tv_second_btn.setSelected(true);

        hodler.tv_second_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity,"同意退单","您确定同意退单吗",listener2);

            }
        });
    }
    /**
     * The activity must be an OrderManagerActivity, because the response handler casts it to call
     * CanneclOrderSucess.
     */
    private void sumbit(final ChargeBackBean backBean, final Activity activity, final OrderBean bean){
        // The request is created with "user", and the ChargeBackBean fields become its parameters.
        HttpPostAsyn asyn =new HttpPostAsyn("user");
        asyn.addParamters(backBean);
      // The type is read into a final local so the callback can still pass it after sumbit has
      // returned.
      final  String type=backBean.getType();
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) throws Exception {

            }

            // On success the user first sees the toast, and then the activity is told which type
            // was submitted for which order.
            @Override
            public void onResponse(Object object) throws Exception {
                UiHelper.Toast(activity,"提交成功");
                ((OrderManagerActivity) activity).CanneclOrderSucess(type,bean);
            }
        });
        // The request is queued asynchronously, and the callback above runs when it completes.
        OkHttpUtil.HttpAsyn(asyn);
    }


}
