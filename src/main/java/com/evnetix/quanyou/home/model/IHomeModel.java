/*
 * Contract for the home screen's data requests: a banner list, paged listings keyed by a category
 * or type id, discounts, and a parameterless loadData. Results arrive through the HttpCallBack
 * passed in, and page numbers are passed as either ints or strings depending on the method.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IHomeModel extends IBaseModel {
    void getBannerList(HttpCallBack callBack);

    void loadBabys(int category, int page, HttpCallBack callBack);

    void loadData();

    void loadUpGame(HttpCallBack callBack, String typeId, String page);

    void loadDownGame(HttpCallBack callBack,String typeId, String page);

    void loadBoardGame(HttpCallBack callBack, String typeId, String page);

    void loadOnAndOffBG(HttpCallBack callBack, String typeId, String page);

    void loadDiscount(HttpCallBack callBack);
}
