/*
 * Carries OrderBean's order fields, minus unitPrice and the assessment, confirming-user,
 * cancelling-user, gameId, complaint and reward fields, with every value held as a String. Nothing
 * is parsed or validated: each setter stores the text it receives, and an unset field reads back
 * as null rather than 0. It overrides neither equals nor hashCode, so two beans for the same
 * orderId stay distinct in sets and maps.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

public class OrderManagerBean implements Serializable{
    /**
     * As a string id, "7" and "07" are different values; parse it explicitly when matching it
     * against OrderBean's int orderId.
     */
    private String orderId;//订单ID
    private String orderNum;//订单号
    private String babyUserId;//陪玩者的ID
    private String gameCgyId;//游戏子分类ID
    private String created;//创建时间
    private String updated;//最后更新时间
    /**
     * Status codes are text, so checks must use equals("1") rather than == or a numeric
     * comparison.
     */
    private String statu;//当前状态
    /**
     * Holds the amount as text in the smallest unit, e.g. "1500" for 15.00. Integer.parseInt is
     * needed before any arithmetic, and it throws NumberFormatException on null or on non-digits.
     */
    private String price;//价格，单位：分
    private String beginTime;//开始服务时间
    private String statuUser;//维权状态 1未维权 2已维权
    /**
     * "-1" is a valid code here; Integer.parseInt keeps the sign, but a digits-only string check
     * would reject it.
     */
    private String statuAnc;//异常状态 1正常 -1异常 2已解决 3申述中 4申述
    private String cancelRole;//取消订单端
    private String payStatu;//支付状态 1未支付 2已支付 3支付失败
    private String payMethod;//支付方式 1支付宝 2微信 3余额 4会员
    private String describes;//描述
    /**
     * Duration text whose format, fractional or not, is whatever the source sends, since nothing
     * restricts it.
     */
    private String hours;//购买时长
    private String payTime;//支付时间
    private String endTime;//完成时间
    private String refundTime;//退款时间
    private String categoryName;//游戏名
    private String commonUserId;
    private String nickName;//普通用名
    private String babyStatusMod;//陪玩者状态
    private String commonStatusMod;//普通状态

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getBabyUserId() {
        return babyUserId;
    }

    public void setBabyUserId(String babyUserId) {
        this.babyUserId = babyUserId;
    }

    public String getGameCgyId() {
        return gameCgyId;
    }

    public void setGameCgyId(String gameCgyId) {
        this.gameCgyId = gameCgyId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Accepts any string, including "", so callers can receive "" and null as two different
     * non-numeric values.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getStatuUser() {
        return statuUser;
    }

    public void setStatuUser(String statuUser) {
        this.statuUser = statuUser;
    }

    public String getStatuAnc() {
        return statuAnc;
    }

    public void setStatuAnc(String statuAnc) {
        this.statuAnc = statuAnc;
    }

    public String getCancelRole() {
        return cancelRole;
    }

    public void setCancelRole(String cancelRole) {
        this.cancelRole = cancelRole;
    }

    public String getPayStatu() {
        return payStatu;
    }

    public void setPayStatu(String payStatu) {
        this.payStatu = payStatu;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCommonUserId() {
        return commonUserId;
    }

    public void setCommonUserId(String commonUserId) {
        this.commonUserId = commonUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBabyStatusMod() {
        return babyStatusMod;
    }

    public void setBabyStatusMod(String babyStatusMod) {
        this.babyStatusMod = babyStatusMod;
    }

    public String getCommonStatusMod() {
        return commonStatusMod;
    }

    public void setCommonStatusMod(String commonStatusMod) {
        // Like the other setters, this is a plain assignment; the bean has no derived state to
        // keep in step.
        this.commonStatusMod = commonStatusMod;
    }
}
