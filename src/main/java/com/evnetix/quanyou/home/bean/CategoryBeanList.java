/*
 * Wraps game categories under the field name list. CategoryBean declares no fields, so its entries
 * hold no values of their own.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏分类列表
 */
public class CategoryBeanList implements Serializable {
    private List<CategoryBean> list;

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }
}
