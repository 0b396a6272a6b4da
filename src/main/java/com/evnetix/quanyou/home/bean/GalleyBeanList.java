/*
 * Pairs a count with a list of GalleyListBean.GratuityFormsBean entries, the same two fields
 * GalleyListBean has, except that here the count is kept as a String.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

public class GalleyBeanList implements Serializable{
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<GalleyListBean.GratuityFormsBean> getGratuityForms() {
        return gratuityForms;
    }

    public void setGratuityForms(List<GalleyListBean.GratuityFormsBean> gratuityForms) {
        this.gratuityForms = gratuityForms;
    }

    /**
     * Reuses the nested entry type from GalleyListBean, so any change to that class reshapes both
     * holders.
     */
    private List<GalleyListBean.GratuityFormsBean> gratuityForms;
}
