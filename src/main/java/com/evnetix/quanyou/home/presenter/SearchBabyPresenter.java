/*
 * Presenter that searches babies by category. It fills a request with the view's page index and
 * category, asks the model, and passes the returned list to the view. onActivityReslut only runs
 * loadData with the given request.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.SearchBabyBeanList;
import com.evnetix.quanyou.home.bean.SearchBabyRequest;
import com.evnetix.quanyou.home.model.ISearchBabyModel;
import com.evnetix.quanyou.home.model.SearchBabyModel;
import com.evnetix.quanyou.home.view.ISearchBabyView;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = SearchBabyModel.class)
public class SearchBabyPresenter extends BasePresenter<ISearchBabyView, ISearchBabyModel>   {

    public void onItemClick(Activity activity,String id){

    }

    public void loadData(SearchBabyRequest request){

        // A null request becomes a new one. When the view's category is null or empty, no request
        // is sent at all.
        if (request==null){
            request=new SearchBabyRequest();
        }
        String category=softBaseView.get().getCategory();
        if (!TextUtils.isEmpty(category)){
            request.setPage(softBaseView.get().getCurrentIndex());
            request.setCategory(category);
            getModel().loadData(request, new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {

                }

                @Override
                public void onResponse(Object object) {
                    SearchBabyBeanList list= (SearchBabyBeanList) object;
                    // Only a non-null result reaches the view, and failures are not reported.
                    if (list!=null){
                        softBaseView.get().loadData(list.getList());
                    }
                }
            });
        }

    }

    public void onActivityReslut(SearchBabyRequest request){
        loadData(request);
    }
}
