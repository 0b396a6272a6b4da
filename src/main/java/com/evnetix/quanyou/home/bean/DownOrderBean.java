/*
 * Collects the parameters for placing one order. Each is a String, so the values go out as text
 * with no type conversion. They name the action, the chosen skill category by id and name, the
 * person booked, the time span with its hours, the unit and total price, a description and a
 * coupon grant id.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 下单的请求参数（按字段名上传）
 */
public class DownOrderBean implements Serializable {
    /**
     * The caller must set action, since nothing in this class fills it. It is the value that
     * selects the server operation.
     */
    private String action;
    private String describe;
    /**
     * The total price is kept as text. Nothing here checks it against unitPrice and hours, so a
     * caller booking 2 hours at 30 must work out and set "60" itself.
     */
    private String price;
    private String gameCgyId;
    private String categoryName;
    private String beginTime;
    private String babyUserId;
    private String endTime;
    private String hours;
    private String unitPrice;
    /**
     * Holds a coupon's grant id in the same String form that CouponBean.getGrantId returns.
     */
    private String grantId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGameCgyId() {
        return gameCgyId;
    }

    public void setGameCgyId(String gameCgyId) {
        this.gameCgyId = gameCgyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBabyUserId() {
        return babyUserId;
    }

    public void setBabyUserId(String babyUserId) {
        this.babyUserId = babyUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getGrantId() {
        return grantId;
    }

    public void setGrantId(String grantId) {
        this.grantId = grantId;
    }
}
