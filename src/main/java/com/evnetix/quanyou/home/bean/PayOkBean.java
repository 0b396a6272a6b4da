/*
 * Serializable record of one order's ids, price, status codes, times and related user ids, with a
 * getter and setter per field and no other logic. It holds the same fields as zhifubaoOrderBean
 * except nickName, siglePrice and type, and it spells the cancelling user id as cancalUserId. All
 * numeric values are plain int, so a field that is never set reads as 0, and the String fields
 * orderNum, describes and categoryName read as null.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 *注释 支付成功
 */
public class PayOkBean implements Serializable {
    /**
     * The numeric id sits beside orderNum, a String; the two are stored separately and nothing
     * here checks that they refer to the same order.
     */
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getBabyUserId() {
        return babyUserId;
    }

    public void setBabyUserId(int babyUserId) {
        this.babyUserId = babyUserId;
    }

    public int getGameCgyId() {
        return gameCgyId;
    }

    public void setGameCgyId(int gameCgyId) {
        this.gameCgyId = gameCgyId;
    }

    public int getCreated() {
        return created;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public int getUpdated() {
        return updated;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }

    /**
     * Returns the raw status code; nothing here maps or validates it, so any int given to the
     * setter comes back unchanged.
     */
    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    /**
     * Price is a whole int, so no fractional amount can be stored, and nothing in this class
     * relates it to hours.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getStatuUser() {
        return statuUser;
    }

    public void setStatuUser(int statuUser) {
        this.statuUser = statuUser;
    }

    public int getStatuAnc() {
        return statuAnc;
    }

    public void setStatuAnc(int statuAnc) {
        this.statuAnc = statuAnc;
    }

    public int getCancelRole() {
        return cancelRole;
    }

    public void setCancelRole(int cancelRole) {
        this.cancelRole = cancelRole;
    }

    public int getPayStatu() {
        return payStatu;
    }

    public void setPayStatu(int payStatu) {
        this.payStatu = payStatu;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(int refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * Java resolves these fields regardless of where they sit relative to the accessors. Default
     * serialization writes every one of these instance fields, so renaming, adding or retyping one
     * changes the serialized form and, since the class fixes no serialVersionUID, the computed
     * version id too, which makes earlier saved instances unreadable.
     */
    private String orderNum;
    private int babyUserId;
    private int gameCgyId;
    private int created;
    private int updated;
    private int statu;
    private int price;
    private int beginTime;
    private int statuUser;
    private int statuAnc;
    /**
     * Spelled cancal in the field and in getCancalUserId and setCancalUserId; zhifubaoOrderBean
     * uses getCancelUserId for its counterpart, so code copying between the two must pair those
     * names.
     */
    private int cancalUserId;
    private int confirmUserId;
    private int cancelRole;
    private int payStatu;
    private int payMethod;
    private String describes;
    private int hours;
    private int payTime;
    private int endTime;
    private int  refundTime;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private String categoryName;
    /**
     * A second user id kept next to babyUserId; nothing in the class ties either one to
     * confirmUserId or cancalUserId.
     */
    private int commonUserId;

    public int getCommonUserId() {
        return commonUserId;
    }

    public void setCommonUserId(int commonUserId) {
        this.commonUserId = commonUserId;
    }

    public int getBabyStatusMod() {
        return babyStatusMod;
    }

    public void setBabyStatusMod(int babyStatusMod) {
        this.babyStatusMod = babyStatusMod;
    }

    public int getCommonStatusMod() {
        return commonStatusMod;
    }

    public void setCommonStatusMod(int commonStatusMod) {
        this.commonStatusMod = commonStatusMod;
    }

    private int babyStatusMod;
    private int commonStatusMod;

    public int getAssessState() {
        return assessState;
    }

    public void setAssessState(int assessState) {
        this.assessState = assessState;
    }

    public int getConfirmUserId() {
        return confirmUserId;
    }

    public void setConfirmUserId(int confirmUserId) {
        this.confirmUserId = confirmUserId;
    }

    public int getCancalUserId() {
        return cancalUserId;
    }

    public void setCancalUserId(int cancalUserId) {
        this.cancalUserId = cancalUserId;
    }

    private int assessState;
}
