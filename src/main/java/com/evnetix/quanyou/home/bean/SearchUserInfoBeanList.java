/*
 * Wraps nickname search hits under list. Unlike HomeDiscountBeanList, it carries no total, so the
 * list size is the only count available.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户搜索结果
 */
public class SearchUserInfoBeanList implements Serializable {
    private List<SearchUserInfoBean> list;

    public List<SearchUserInfoBean> getList() {
        return list;
    }

    public void setList(List<SearchUserInfoBean> list) {
        this.list = list;
    }
}
