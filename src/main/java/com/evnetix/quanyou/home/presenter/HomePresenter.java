/*
 * Presenter for the home screen. It asks the model for banners, paged baby lists per category,
 * discount entries and a game's category list, and pushes each parsed result to the matching view
 * method through softBaseView. Every onFailure is empty, so on error the view is not updated. The
 * click handlers other than clickUpGame have empty bodies.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.BannerBeanList;
import com.evnetix.quanyou.home.bean.CategoryBeanList;
import com.evnetix.quanyou.home.bean.HomeBabyBeanList;
import com.evnetix.quanyou.home.bean.HomeDiscountBeanList;
import com.evnetix.quanyou.home.model.HomeModel;
import com.evnetix.quanyou.home.model.IHomeModel;
import com.evnetix.quanyou.home.view.IHomeView;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = HomeModel.class)
public class HomePresenter extends  BasePresenter<IHomeView, IHomeModel>   {
    public void clickSearch(Activity activity){

    }

    public void clickBanner(Activity activity){

    }



    /**
     * 获取轮播图
     */
    public void getBannerList(){
        // The cast result goes to loadBanner without a null check, so a null response reaches the
        // view as null.
        getModel().getBannerList(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                BannerBeanList list= (BannerBeanList) object;
                softBaseView.get().loadBanner(list);
            }
        });
    }

    /**
     * category and page are final so the callback can use them. The page is stamped onto the
     * returned list and the category is passed back with it, so the view gets the request's
     * category and page with the data. A null list is dropped.
     */
    public void loadBabys(final int category,final int page,Activity activity){
        getModel().loadBabys(category,page, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                HomeBabyBeanList list= (HomeBabyBeanList) object;

                if (list!=null){
                    list.getList();
                    list.setPage(page);
                    softBaseView.get().loadBabys(list,category);
                }
            }
        });
    }

    /**
     * 优惠战区
     */
    public void loadDiscount(){
        getModel().loadDiscount(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) throws Exception {

            }

            @Override
            public void onResponse(Object object) throws Exception {
                // As with the banners, the discount list reaches loadDisCount even when it is
                // null.
                HomeDiscountBeanList list= (HomeDiscountBeanList) object;
                softBaseView.get().loadDisCount(list);
            }
        });
    }


    public void clickUpGame(Activity activity,String gameId,String Name){
        // gameId and Name are passed to the model after the callback. Only a non-null result sends
        // its inner list to loadCategoryId.
        getModel().loadUpGame(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                CategoryBeanList list= (CategoryBeanList) object;
                if (list!=null){
                    softBaseView.get().loadCategoryId(list.getList());
                }
            }
        },gameId,Name);
    }


    public void clickdownGame(Activity activity,String gameId,String Name){

    }


    public void clickBoardGame(Activity activity,String gameId,String Name){

    }


    public void clickUpGameMore(Activity activity){

    }

    public void clickUpGameItem(Activity activity){

    }

    public void clickUpGameNext(Activity activity){

    }


    public void clickDownGameMore(Activity activity){

    }

    public void clickDownGameItem(Activity activity){

    }

    public void clickUDownGameNext(Activity activity){

    }


    public void clickBoardGameMore(Activity activity){

    }

    public void clickBoardGameItem(Activity activity){

    }

    public void clickBoardGameNext(Activity activity){

    }

    /**
     * 官方活动
     */
    public void clickOfficalBanner(Activity activity) {
    }
}
