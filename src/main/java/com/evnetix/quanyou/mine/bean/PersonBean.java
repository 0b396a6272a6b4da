/*
 * Holds the user summary shown on the personal page: nickname, sex, role, status text, birthday
 * and coupon count. sex, role and couponCount are ints and default to 0 when the response leaves
 * them out; the other fields stay null.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 我的页面的用户信息（user_base_info，不带userId）
 */
public class PersonBean implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized copies of this bean readable.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String nickName;
    private int sex;
    private int role;
    private String status;
    private String birthday;
    /**
     * An int defaults to 0 when the JSON has no coupon count, so no coupons shows as 0 rather than
     * null.
     */
    private int couponCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }
}
