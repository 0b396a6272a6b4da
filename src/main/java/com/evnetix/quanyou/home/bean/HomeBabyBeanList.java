/*
 * Adds a list of HomeBabyBean entries to whatever HomeBean carries, read and replaced through
 * getList and setList.
 */
package com.evnetix.quanyou.home.bean;

import java.util.List;

public class HomeBabyBeanList extends HomeBean{
    private List<HomeBabyBean> list;

    public List<HomeBabyBean> getList() {
        return list;
    }

    public void setList(List<HomeBabyBean> list) {
        this.list = list;
    }
}
