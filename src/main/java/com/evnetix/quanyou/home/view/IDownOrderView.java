/*
 * Defines the contract between the order-placing screen and its presenter. The presenter reads the
 * order inputs (user id, hours, prices, time, type, game name, description, coupon) through the
 * getters. It pushes the order data, coupon list, changed price and chosen time back through the
 * callbacks.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.home.bean.GodDownOrderBean;

import java.util.List;

public interface IDownOrderView extends IBaseView {
    void loadData(GodDownOrderBean bean);

    String getBabyUserId();

    int getSlectHour();

    int getPrice();

    String getOrderTime();
    String getTypeId();

    String getGameName();
    String getDescrible();

    void TextChanged(String str,int textLength);

    CouponBean getCoupon();

    void loadCouponList(List<CouponBean> couponBeanList);

    int getSinglePrice();

    void priceChange(String price);

    void loadSelectTime(String time);

}
