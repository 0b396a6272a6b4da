/*
 * Builds an evaluation request for an order from what the view holds, sends it through the model
 * and tells the view when it succeeds. Content and rating come from view getters that may throw
 * CustomizException. In that case the exception's message is toasted and nothing is sent.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.AssessBean;
import com.evnetix.quanyou.mine.model.AssessModel;
import com.evnetix.quanyou.mine.model.IAssessModel;
import com.evnetix.quanyou.mine.view.IAssessView;
import com.evnetix.quanyou.utils.UiHelper;

@PresenterLinkModel(createClass = AssessModel.class)

public class AssessPresenter extends BasePresenter<IAssessView, IAssessModel> {

    //点击提交评论调用的方法
    public void clickAssess(Activity context,String orderId){
        AssessBean assessBean = new AssessBean();
        assessBean.setAction("user_evaluate");//发送评论时的动作字段
        assessBean.setOrderId(orderId);//得到订单Id
        // The upload flag and the image count are always sent as "0".
        assessBean.setUploadImg("0");
        assessBean.setImgNumber("0");
        boolean isAnoymous;
        isAnoymous = softBaseView.get().isAnonymousFlag();

        // Anonymous maps to "0" and non-anonymous to "1".
        assessBean.setAnonymousFlag(isAnoymous?"0":"1");

        // Both getters share one try block, so the first one that throws stops the method before
        // any request is made.
        try {
            assessBean.setContent(softBaseView.get().getContent());//设置评论内容
            assessBean.setScore(softBaseView.get().getRating());//设置评论星级
        } catch (CustomizException e) {
            UiHelper.Toast(context,e.getErrorMsg());
            return;
        }

        getModel().clickAssess(assessBean, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                 IAssessView iAssessView = softBaseView.get();
                 // assesssSucess is called only after the server accepts the evaluation.
                 iAssessView.assesssSucess();
            }
        },context);
    }
}
