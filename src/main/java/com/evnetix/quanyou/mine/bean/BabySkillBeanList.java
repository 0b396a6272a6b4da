/*
 * Wraps a BabySkillBean list in one data field; the getter returns that same list, possibly null.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BabySkillBeanList implements Serializable {

    private List<BabySkillBean> data;

    public List<BabySkillBean> getData() {
        return data;
    }

    public void setData(List<BabySkillBean> data) {
        this.data = data;
    }
}
