/*
 * Presenter for the screen shown after payment. It either looks up an order's status by number and
 * shows it, or cancels the order and returns to MainActivity.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.PayOkBean;
import com.evnetix.quanyou.home.model.IPayOkModel;
import com.evnetix.quanyou.home.model.PayOkModel;
import com.evnetix.quanyou.home.view.IPayOkView;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = PayOkModel.class)
public class PayOkPresenter extends BasePresenter<IPayOkView, IPayOkModel>   {

    /**
     * The response is cast to PayOkBean and passed to getDetail without a null check. A failure is
     * not reported to the view.
     */
    public void getOrderNum(String orderNum, final Activity activity){
         getModel().getStatus(orderNum, new HttpCallBack() {
             @Override
             public void onFailure(CustomizException e) {

             }

             @Override
             public void onResponse(Object object) {
                 PayOkBean payOkBean= (PayOkBean) object;
                  IPayOkView payOkView=softBaseView.get();
                 payOkView.getDetail(payOkBean);

             }
         });
    }


    /**
     * Failure toasts the server error. Success toasts a refund notice, opens MainActivity and
     * finishes this activity.
     */
    public void cancleOrder(String orderNum,final Activity activity){
        getModel().cancelOrder(orderNum, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                UiHelper.Toast(activity,e.getErrorMsg());
            }

            @Override
            public void onResponse(Object object) {
                UiHelper.Toast(activity,"操作已完成,三个工作日内将钱原路返还!");
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }
}
