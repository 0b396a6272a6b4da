/*
 * Serializable order record with one getter and setter per field and no other behaviour. Compared
 * with PayOkBean it adds nickName, siglePrice and type, and it names the cancelling user id
 * cancelUserId rather than cancalUserId. Every number is a plain int, so an unset statu, payStatu
 * or cancelRole reads as 0, the same value that their comments give a meaning.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * Default Java serialization writes all these instance fields, so renaming, adding or retyping one
 * changes the stream form and the computed version id, which leaves earlier saved objects
 * unreadable.
 */
public class zhifubaoOrderBean implements Serializable {
    /**
     * Two ids for one order sit side by side, an int and a String; nothing here keeps them
     * consistent.
     */
    private int orderId;///支付宝支付 如可支付那么订单号
    private String orderNum;///加密 订单号
    private int babyUserId;///天使用户id 主要这个关系到支付
    private int gameCgyId;///大区id
    private int created;///订单创建时间
    private int updated;///订单更新时间
    /**
     * The code stays a plain int: the setter accepts any value, including ones outside the listed
     * codes, and the getter returns it unchanged.
     */
    private int statu; ///0.下单中（未支付) 1.正常 2订单已完成(已评价) 3.订单待完成(待评价) 4.平台取消 5.用户取消 6.天使取消 7.服务费 8.天使服务费
                        // 9游戏点卡   10宠令11保险12审核中（待上传截图）13待接单（订单异常）14提现中  15 1.0.8服务费
    private int price;///现价
    private int beginTime;///服务开始时间
    private int statuUser; ///用户评价 0，未评价 1 评价
    private int statuAnc; ///天使评价 0，未评价 1 评价
    private int cancelRole; ///取消订单扮演的角色 0 用户 1 天使
    private int payStatu; ///0未支付 1已支付
    /**
     * As with statu, nothing limits payMethod to the listed codes; setPayMethod stores whatever
     * int it gets.
     */
    private int payMethod; //支付/退款方我 (0均 1支付宝2.微信3.苹果内购4.退款至余额5.退后退至+余额6.退后退至-余额 7.返还优惠劵)
    private String describes;
    /**
     * Hours are whole ints, so a fractional duration cannot be stored.
     */
    private int hours;////服务时长
    private int payTime;////支付/退款时间
    private int endTime;////订单结束时间
    private int  refundTime;////返退时间
    private String categoryName;///服务名称
    /**
     * Like orderNum, describes and categoryName, this String reads null rather than 0 when unset.
     */
    private String nickName;///卖家昵称
    private int commonUserId;///陪玩 玩家用户id
    private int babyStatusMod;///接单状态
    private int commonStatusMod;///下单状态
    private int assessState; ///是否上次了截图 0 上传 1 已上传
    private int confirmUserId; ///确认完成用户id
    /**
     * Counterpart of PayOkBean's cancalUserId; its accessors, getCancelUserId and setCancelUserId,
     * sit at the end of the class.
     */
    private int cancelUserId; ///取消做单用户id

    public int getSiglePrice() {
        return siglePrice;
    }

    public void setSiglePrice(int siglePrice) {
        this.siglePrice = siglePrice;
    }

    /**
     * Stored apart from price and hours, and no method computes price from them. A caller that
     * changes hours or siglePrice must update price itself if the values should agree: for
     * example, 2 hours at 30 only gives a price of 60 once setPrice(60) is called.
     */
    private int siglePrice;   ///单价
    /**
     * Set and read as a raw int with no mapping to the labels in the comment; an unset type reads
     * as 0.
     */
    private int type;          //购买的类型普通  pt 基于普通基础+  1+   2:vip1+    3:创新+    4:顶尖+



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCommonUserId() {
        return commonUserId;
    }

    public void setCommonUserId(int commonUserId) {
        this.commonUserId = commonUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getCancelUserId() {
        return cancelUserId;
    }

    public void setCancelUserId(int cancelUserId) {
        this.cancelUserId = cancelUserId;
    }
}
