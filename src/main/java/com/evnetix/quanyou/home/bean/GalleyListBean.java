/*
 * Serializable holder of an int count and a list of GratuityFormsBean entries, each carrying two
 * int values, statusMod and userId, with plain accessors and no other logic.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

public class GalleyListBean implements Serializable {


    /**
     * count : 1
     * gratuityForms : [{"statusMod":0,"userId":0}]
     */

    private int count;
    private List<GratuityFormsBean> gratuityForms;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GratuityFormsBean> getGratuityForms() {
        return gratuityForms;
    }

    public void setGratuityForms(List<GratuityFormsBean> gratuityForms) {
        this.gratuityForms = gratuityForms;
    }

    /**
     * Static, so entries are created without an enclosing GalleyListBean; GalleyBeanList uses this
     * same type for its own list.
     */
    public static class GratuityFormsBean {
        /**
         * statusMod : 0
         * userId : 0
         */

        private int statusMod;
        /**
         * An unset int field stays 0, matching the sample values in the comment above, and cannot
         * be told apart from an explicit 0.
         */
        private int userId;

        public int getStatusMod() {
            return statusMod;
        }

        public void setStatusMod(int statusMod) {
            this.statusMod = statusMod;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
