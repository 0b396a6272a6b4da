/*
 * Describes one coupon handed out on the home screen: its kind, expiry in seconds, name and
 * description. Unlike CouponBean, it carries no amount, threshold, grant id or code, so it holds
 * display data only.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 送出的一张优惠券
 */
public class HomeDiscountBean implements Serializable {
    /** 0实物券 1网费 2折扣券 其他现金券 */
    private int type;
    /** 到期时间，秒 */
    private long endTime;
    private String describe;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
