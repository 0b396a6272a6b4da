/*
 * Describes one coupon the user holds: grant id, kind, amount, spending threshold, expiry in
 * seconds, display text, use state and code. compareTo orders coupons by limitMoney alone, so
 * sorting a list puts the lowest threshold first.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 优惠券；按使用门槛从低到高排序
 */
public class CouponBean implements Serializable, Comparable<CouponBean> {
    /** 发放id */
    private String grantId;
    /** 0实物券 1网费 2折扣券 其他现金券 */
    private int type;
    private int money;
    /** 满多少元可用 */
    private int limitMoney;
    /** 到期时间，秒 */
    private long endTime;
    private String name;
    private String describe;
    /** 0过期 其他已使用 */
    private int useFlag;
    private String code;

    public String getGrantId() {
        return grantId;
    }

    public void setGrantId(String grantId) {
        this.grantId = grantId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(int limitMoney) {
        this.limitMoney = limitMoney;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(int useFlag) {
        this.useFlag = useFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Orders coupons only by limitMoney. Type, money and endTime take no part, so two different
     * coupons with the same threshold compare equal.
     */
    @Override
    public int compareTo(CouponBean another) {
        // Returns the difference of thresholds. A coupon with limit 50 against one with 100 gives
        // -50, so it sorts earlier. Equal limits give 0, and a stable sort such as
        // Collections.sort keeps their original order.
        return limitMoney - another.limitMoney;
    }
}
