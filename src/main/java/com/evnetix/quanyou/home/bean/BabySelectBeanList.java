/*
 * Wraps one serializable list of BabySelectBean items in a data field, read and replaced through
 * its two accessors.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 *注释 天使筛选
 */
public class BabySelectBeanList implements Serializable {
    private List<BabySelectBean> data;

    public List<BabySelectBean> getData() {
        return data;
    }

    public void setData(List<BabySelectBean> data) {
        this.data = data;
    }
}
