/*
 * Wraps coupons under data. Nothing here sorts them, so ordering by threshold is left to callers
 * through CouponBean's compareTo.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponBeanList implements Serializable {
    private List<CouponBean> data;

    public List<CouponBean> getData() {
        return data;
    }

    public void setData(List<CouponBean> data) {
        this.data = data;
    }
}
