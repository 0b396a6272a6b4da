/*
 * Wraps one page of category search results under list. No paging values are kept here, so callers
 * track the page themselves.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宝贝搜索结果（一页）
 */
public class SearchBabyBeanList implements Serializable {
    private List<SearchBabyBean> list;

    public List<SearchBabyBean> getList() {
        return list;
    }

    public void setList(List<SearchBabyBean> list) {
        this.list = list;
    }
}
