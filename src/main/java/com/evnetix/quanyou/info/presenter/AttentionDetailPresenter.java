/*
 * Follows or unfollows another user for the attention-detail view. Each action reads both user ids
 * from the view and passes them to the model with a callback. The returned AttentionBean goes back
 * to the view through setAttentnion or setUnattention.
 */
package com.evnetix.quanyou.info.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.info.bean.AttentionBean;
import com.evnetix.quanyou.info.model.AttentionDetailModel;
import com.evnetix.quanyou.info.model.IAttentionDetailModel;
import com.evnetix.quanyou.info.view.IAttentionDetailView;

@PresenterLinkModel(createClass = AttentionDetailModel.class)
public class AttentionDetailPresenter extends BasePresenter<IAttentionDetailView,IAttentionDetailModel>{

    public void loadData() {

    }
    public void addAttention(Activity context){
        // Both ids are read from the view at call time, so the view must already hold them before
        // either action runs.
        String usrId = softBaseView.get().getUsrId();
        String toUserId = softBaseView.get().getAttentionUserId();
        getModel().addAttention(usrId, toUserId, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {

            }

            @Override
            public void onResponse(Object object) {
                // The response object is cast to AttentionBean, so any other type would throw
                // ClassCastException here.
                softBaseView.get().setAttentnion((AttentionBean) object);
            }
        });
    }
    public void cancleAttention(Activity context){
        //获得详情界面传来的值
        String usrId = softBaseView.get().getUsrId();
        String toUserId = softBaseView.get().getAttentionUserId();
        getModel().cancleAttention(usrId, toUserId, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException customizException) {

            }

            @Override
            public void onResponse(Object object) {
                // Unfollow results go to setUnattention rather than setAttentnion, so the view can
                // tell the two outcomes apart.
                softBaseView.get().setUnattention((AttentionBean) object);
            }
        });
    }

}
