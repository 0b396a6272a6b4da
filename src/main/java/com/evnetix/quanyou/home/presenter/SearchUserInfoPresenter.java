/*
 * Presenter that loads one user's info by id through the model and passes it to the view.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.UserInfoBean;
import com.evnetix.quanyou.home.model.ISearchUserInfoModel;
import com.evnetix.quanyou.home.model.SearchUserInfoModel;
import com.evnetix.quanyou.home.view.ISearchUserInfoView;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = SearchUserInfoModel.class)
public class SearchUserInfoPresenter extends BasePresenter<ISearchUserInfoView, ISearchUserInfoModel>   {

    public void userInfo(Activity activity,String userId){
        // userId is passed after the callback. The result is cast to UserInfoBean and given to
        // loadUserInfo without a null check, and a failure does nothing.
        getModel().LoadSearchUserInfo(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                ISearchUserInfoView searchUserInfoView=softBaseView.get();
                UserInfoBean userInfoBe=(UserInfoBean)object;
                searchUserInfoView.loadUserInfo(userInfoBe);
            }
        },userId);
    }
}
