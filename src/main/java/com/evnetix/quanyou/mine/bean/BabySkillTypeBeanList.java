/*
 * Wraps a BabySkillTypeBean list in one data field; the getter returns that same list, possibly
 * null.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BabySkillTypeBeanList implements Serializable {

    private List<BabySkillTypeBean> data;

    public List<BabySkillTypeBean> getData() {
        return data;
    }

    public void setData(List<BabySkillTypeBean> data) {
        this.data = data;
    }
}
