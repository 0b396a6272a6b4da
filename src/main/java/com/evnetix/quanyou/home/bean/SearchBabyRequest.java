/*
 * Holds search filters as Strings, with matching accessors and no checks: action, sex_str,
 * agegroup, gameIds, page, category, and a price range split into price_l and price_h.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 描述:搜索上传
 */
public class SearchBabyRequest implements Serializable {
    private String action;
    private String sex_str;
    private String agegroup;
    private String gameIds;
    /**
     * page is a String too, so whoever builds this request converts the page number to text, and
     * an unset page stays null rather than 0.
     */
    private String page;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private String category;
    /**
     * price_l and price_h are stored independently; nothing here ensures that price_l is not above
     * price_h or that either one parses as a number.
     */
    private String price_l;
    private String price_h;

    public String getPrice_l() {
        return price_l;
    }

    public void setPrice_l(String price_l) {
        this.price_l = price_l;
    }

    public String getPrice_h() {
        return price_h;
    }

    public void setPrice_h(String price_h) {
        this.price_h = price_h;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSex_str() {
        return sex_str;
    }

    public void setSex_str(String sex_str) {
        this.sex_str = sex_str;
    }

    public String getAgegroup() {
        return agegroup;
    }

    public void setAgegroup(String agegroup) {
        this.agegroup = agegroup;
    }

    public String getGameIds() {
        return gameIds;
    }

    public void setGameIds(String gameIds) {
        this.gameIds = gameIds;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }


}
