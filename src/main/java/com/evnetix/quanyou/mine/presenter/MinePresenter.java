/*
 * Requests personal information through the model and hands the resulting PersonBean to the view's
 * initView.
 */
package com.evnetix.quanyou.mine.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.PersonBean;
import com.evnetix.quanyou.mine.model.IMineModel;
import com.evnetix.quanyou.mine.model.MineModel;
import com.evnetix.quanyou.mine.view.IMineView;

@PresenterLinkModel(createClass = MineModel.class)
public class MinePresenter extends BasePresenter<IMineView, IMineModel> {

    //获取个人信息的方法.并在界面上展示
     public void RequestMessage(){
         // The request takes no arguments, so the model alone decides what is fetched.
         getModel().RequestPersonInfo(new HttpCallBack() {
             @Override
             public void onFailure(CustomizException e) {

             }

             @Override
             public void onResponse(Object object) {
                 IMineView iMineView = softBaseView.get();
                 // The cast assumes the model answers this request with a PersonBean.
                 PersonBean bean = (PersonBean) object;
                 iMineView.initView(bean);
             }
         });
     }
}
