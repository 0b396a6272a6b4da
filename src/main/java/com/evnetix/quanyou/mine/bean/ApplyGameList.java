/*
 * Wraps a list of ApplyGameBean in one data field; the getter returns that same list, possibly
 * null.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyGameList implements Serializable {
    private List<ApplyGameBean> data;

    public List<ApplyGameBean> getData() {
        return data;
    }

    public void setData(List<ApplyGameBean> data) {
        this.data = data;
    }
}
