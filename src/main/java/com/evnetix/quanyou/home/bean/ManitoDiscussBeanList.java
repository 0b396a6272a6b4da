/*
 * Carries one page of reviews together with the overall review count.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 技能评论（一页）及评论总数
 */
public class ManitoDiscussBeanList implements Serializable {
    /**
     * total is a String, so a reader who needs a number must parse it. If total is never set, it
     * stays null rather than 0.
     */
    private String total;
    private List<ManitoDiscussBean.ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ManitoDiscussBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ManitoDiscussBean.ListBean> list) {
        this.list = list;
    }
}
