/*
 * Contract the home screen implements, so a presenter can hand it category lists for each game
 * group, category ids, banners, discounts and user lists. loadBabys and clearAnim both take an int
 * flag, whose values are agreed between the presenter and the screen.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.BannerBeanList;
import com.evnetix.quanyou.home.bean.CategoryBean;
import com.evnetix.quanyou.home.bean.HomeBabyBeanList;
import com.evnetix.quanyou.home.bean.HomeDiscountBeanList;

import java.util.List;

public  interface IHomeView extends IBaseView{
    void  loadOnLineGame(List<CategoryBean> data);
    void  loadBoadGame(List<CategoryBean> data);
    void  loaddownGame(List<CategoryBean> data);
    void  loadMenu();
    void  loadOfficalActivity();
    void  loadCategoryId(List<CategoryBean> categoryBeen);
    void  loadBanner(BannerBeanList data);
    void  loadDisCount(HomeDiscountBeanList data);
    void  clearAnim(int flag);
    void  loadBabys(HomeBabyBeanList data,int flag);

}
