/*
 * Holds the home carousel entries in data. Extending HomeBean gives this row the client-side page
 * counter.
 */
package com.evnetix.quanyou.home.bean;

import java.util.List;

/**
 * 首页轮播图列表
 */
public class BannerBeanList extends HomeBean {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    public void setData(List<BannerBean> data) {
        this.data = data;
    }
}
