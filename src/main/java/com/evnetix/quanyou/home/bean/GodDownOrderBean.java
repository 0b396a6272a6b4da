/*
 * Extends UserInfoBean.SkillsBean with a coupon count, a user id, a statusMod and a nick name;
 * every accessor here reads or writes the field declared in this class.
 */
package com.evnetix.quanyou.home.bean;

/**
 * 注释 下单实体
 */
public class GodDownOrderBean extends UserInfoBean.SkillsBean {

    /**
     * Holds 0 until setCouponNum is called.
     */
    private int couponNum;

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;

    public int getStatusMod() {
        return statusMod;
    }

    public void setStatusMod(int statusMod) {
        this.statusMod = statusMod;
    }

    private int statusMod;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String nickName;
}
