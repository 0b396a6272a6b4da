/*
 * Presenter that searches users by nickname. Each call builds a new request from the view's page
 * and page size plus the given nickname, then sends a non-null result's list to the view.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.SearchUserInfoBeanList;
import com.evnetix.quanyou.home.bean.SearchUserInfoRequest;
import com.evnetix.quanyou.home.model.ISearchModel;
import com.evnetix.quanyou.home.model.SearchModel;
import com.evnetix.quanyou.home.view.ISearchView;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = SearchModel.class)
public class SearchPresenter extends BasePresenter<ISearchView, ISearchModel>   {


    public void onItemClick(Activity activity,String id){

    }

    public void loadData(String nickName){
       SearchUserInfoRequest request=new SearchUserInfoRequest();
        request.setPage(softBaseView.get().getPage());
        request.setPageSize(softBaseView.get().getPageSize());
        request.setNickName(nickName);
        // The request goes to the model after the callback. A null response or a failure leaves
        // the view unchanged.
        getModel().loadData(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                SearchUserInfoBeanList searchBeanList= (SearchUserInfoBeanList) object;
                if (searchBeanList!=null){
                    softBaseView.get().loadData(searchBeanList.getList());
                }
            }
        },request);
    }
}
