/*
 * Drives an order list screen for the buyer side. loadData asks the model for one page of orders
 * filtered by a status and hands the list to the view through softBaseView.get(). topayPay copies
 * an order into the home-package OrderBean and opens the payment screen, and selectPrice computes
 * a price from two strings. The cancel and finish calls only send requests, and their callbacks
 * leave the view untouched.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.activity.PayOrderActivity;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.AssessActivity;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.mine.bean.OrderBeanList;
import com.evnetix.quanyou.mine.model.IOrderCenterModel;
import com.evnetix.quanyou.mine.model.OrderCenterModel;
import com.evnetix.quanyou.mine.view.IOrderCenterView;

/**
 * The annotation names OrderCenterModel as the model class tied to this presenter; getModel() is
 * typed as IOrderCenterModel.
 */
@PresenterLinkModel(createClass = OrderCenterModel.class)
public class OrderCenterPresenter extends BasePresenter<IOrderCenterView, IOrderCenterModel> {
    public void loadData(int mAuditStatus, int mCurrentPage) {
        // Page size is fixed at 10 and sent with the caller's page number; the status int is sent
        // as its decimal string, so 2 becomes "2".
        int pageCount = 10;
        getModel().loadData(String.valueOf(mAuditStatus), mCurrentPage, pageCount, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                // The cast requires the model to deliver an OrderBeanList; any other object type
                // throws ClassCastException inside the callback.
                OrderBeanList list = (OrderBeanList)o;
                softBaseView.get().loadData(list.getList());
            }
        });
    }

    public void topayPay(OrderBean bean,Activity activity) {
        // The payment screen takes the home-package OrderBean, so the fields it needs are copied
        // from the mine-package bean one by one.
        com.evnetix.quanyou.home.bean.OrderBean bean1 = new com.evnetix.quanyou.home.bean.OrderBean();// 新建一个封装参数的对象
        bean1.setTitle(bean.getCategoryName());// 订单标题
        bean1.setPrice(bean.getPrice()+"");
        bean1.setOrderNum(bean.getOrderNum());
        bean1.setDescribes(bean.getDescribes());
        // 跳转到支付界面
        Intent intent = new Intent(activity, PayOrderActivity.class);
        // The copy travels under the extra key "newBean", so the receiving side must read that
        // same key.
        intent.putExtra("newBean", bean1);
        activity.startActivity(intent);
        // Finishing the calling activity after starting payment means pressing back on the payment
        // screen does not return to this list.
        activity.finish();
    }

    /**
     * Multiplies a parsed price by a parsed count. For example, "12.5" and " 3" give "37.5". Any
     * parse failure or null input yields "0.0": if the price fails, the count is never parsed and
     * stays 0, and if the count fails it is 0 itself.
     */
    public String selectPrice(String mCurrency,String mStarTime){
        double price = 0;
        int starTime = 0;
        try {
            price = Double.parseDouble(mCurrency.trim());
            starTime = Integer.parseInt(mStarTime.trim());
        }catch (Exception e){

        }
        double nowprice = price * starTime;
        return String.valueOf(nowprice);
    }

    /**
     * Passes the order id and both status strings to the model's topayCanncel unchanged.
     */
    public void orderCanncel(String mId,String cancelstatus,String payStatus) {
        getModel().topayCanncel(mId, cancelstatus, payStatus, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }

    public void payingOrderFinish(String o_id) {
        getModel().payingOrderFinish(o_id, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }

    /**
     * Unlike topayPay, this keeps the calling activity open and passes the order under the key
     * "OBJECT".
     */
    public void finishToassess(com.evnetix.quanyou.home.bean.OrderBean bean, Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AssessActivity.class);
        intent.putExtra("OBJECT",bean);
        activity.startActivity(intent);
    }
}
