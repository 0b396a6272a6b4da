/*
 * Prepares payment info for an order. It saves the order number in preferences and asks the model
 * for a payment string built from the order's description, title, number and price. It then stores
 * that string and sends a broadcast with action "pay". The broadcast carries no extras, so a
 * handler can only get the string from preferences under "data".
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.OrderBean;
import com.evnetix.quanyou.home.model.IPayOrderModel;
import com.evnetix.quanyou.home.model.PayOrderModel;
import com.evnetix.quanyou.home.view.PayOrderView;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = PayOrderModel.class)
public class PayOrderActivityPresenter extends BasePresenter<PayOrderView, IPayOrderModel>   {
/**
*创建支付宝订单描述信息
 */
public void createZhiFuBaoInfo(final Context context, final Activity activity,OrderBean orderBean){
        String price= orderBean.getPrice();
        String describes=orderBean.getDescribes();
        String orderNum=orderBean.getOrderNum();
        String subject=orderBean.getTitle();
     // The order number is stored before the request, so it is saved even if the request fails. A
     // preferences error is only printed.
     try {
            PreferencesUtil.getInstance().putString("orderNum",orderNum);
        }catch (CustomizException e) {
            e.printStackTrace();
        }
        getModel().createZhiFuBaoInfo(describes, subject, orderNum, price, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                UiHelper.Toast(activity,e.getErrorMsg());
            }

            @Override
            public void onResponse(Object object) {

                String data= (String) object;
                Log.i("data",String.valueOf(data));
                // A null or empty string sends no broadcast. A request failure toasts the error
                // message instead.
                if (!StringUtil.isEmpty(data)){
                    try {
                        PreferencesUtil.getInstance().putString("data",data);
                    }catch (CustomizException e) {
                        e.printStackTrace();
                    }
                    Intent intent=new Intent();
                    intent.setAction("pay");
                    context.sendBroadcast(intent);
                }
            }
        });
}

}
