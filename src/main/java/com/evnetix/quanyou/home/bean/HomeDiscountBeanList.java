/*
 * Pairs the coupons handed out on the home screen with a count.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页送出的优惠券
 */
public class HomeDiscountBeanList implements Serializable {
    /**
     * total is kept apart from list, so it need not equal list.size(). Read the one that matches
     * the meaning you need.
     */
    private int total;
    private List<HomeDiscountBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HomeDiscountBean> getList() {
        return list;
    }

    public void setList(List<HomeDiscountBean> list) {
        this.list = list;
    }
}
