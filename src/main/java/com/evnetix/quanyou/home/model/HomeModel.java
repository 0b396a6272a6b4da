/*
 * Issues the home screen's asynchronous requests. Each builds an HttpPostAsyn with "user", gives
 * it the caller's callback and an "action" parameter, and sends it through OkHttpUtil.HttpAsyn
 * with the bean class the reply is parsed into. Three methods share the "index_loadcatebaby"
 * action and differ only in argument types and response class.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.home.bean.BannerBeanList;
import com.evnetix.quanyou.home.bean.CategoryBeanList;
import com.evnetix.quanyou.home.bean.HomeBabyBeanList;
import com.evnetix.quanyou.home.bean.HomeDiscountBeanList;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class HomeModel implements IHomeModel {
    @Override
    public void loadData() {

    }

    @Override
    public void getBannerList(HttpCallBack callBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        httpPostAsyn.addParamters("action", "bannerlist_get");
        // The banner reply is parsed into BannerBeanList for the callback.
        OkHttpUtil.HttpAsyn(httpPostAsyn, BannerBeanList.class);
    }

    @Override
    public void loadBabys(int category, int page, HttpCallBack callBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        httpPostAsyn.addParamters("action", "index_loadcatebaby");
        // Concatenating with a string turns the ints into decimal text, so category 3 and page 2
        // go out as "3" and "2".
        httpPostAsyn.addParamters("category", category + "");
        httpPostAsyn.addParamters("page", page + "");
        // Paged results are parsed into HomeBabyBeanList, unlike the string-argument variants
        // below, which use CategoryBeanList.
        OkHttpUtil.HttpAsyn(httpPostAsyn,HomeBabyBeanList.class);
    }

    @Override
    public void loadUpGame(HttpCallBack callBack, String typeId, String page) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        // Uses the same action and parameter names as loadBabys, but category and page arrive as
        // strings and the reply is parsed into CategoryBeanList.
        httpPostAsyn.addParamters("action", "index_loadcatebaby");
        httpPostAsyn.addParamters("category",typeId);
        httpPostAsyn.addParamters("page", page);
        OkHttpUtil.HttpAsyn(httpPostAsyn, CategoryBeanList.class);
    }

    @Override
    public void loadDownGame(HttpCallBack callBack, String typeId, String page) {

    }

    @Override
    public void loadBoardGame(HttpCallBack callBack, String typeId, String page) {

    }

    @Override
    public void loadOnAndOffBG(HttpCallBack callBack, String categoryId, String page) {
        // Builds the same request as loadUpGame; only the argument is named categoryId.
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        httpPostAsyn.addParamters("action", "index_loadcatebaby");
        httpPostAsyn.addParamters("category",categoryId);
        httpPostAsyn.addParamters("page", page);
        OkHttpUtil.HttpAsyn(httpPostAsyn, CategoryBeanList.class);
    }

    @Override
    public void loadDiscount(HttpCallBack callBack) {
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(callBack);
        // No parameter beyond the action is sent; the reply is parsed into HomeDiscountBeanList.
        httpPostAsyn.addParamters("action", "coupon_grant");
        OkHttpUtil.HttpAsyn(httpPostAsyn,HomeDiscountBeanList.class);

    }


}
