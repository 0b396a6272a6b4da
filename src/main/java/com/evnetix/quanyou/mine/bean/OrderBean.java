/*
 * Models one order, with its ids, status codes, times and amounts held as ints, and defines
 * identity by orderId alone. equals and hashCode read only orderId, so two beans built from
 * different snapshots of the same order match in sets and maps even when status or price differ. A
 * bean whose orderId is 0 equals only itself. Setters store values unchecked, so status codes
 * outside the commented ranges pass through.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * This is the only field that equals and hashCode read.
     */
    private int orderId;//订单ID
    private String orderNum;//订单号
    private int babyUserId;//陪玩者的ID
    private int gameCgyId;//游戏子分类ID
    /**
     * Time fields are plain ints with no unit conversion here; whatever scale the source uses is
     * kept as is, within the int limit of 2147483647.
     */
    private int created;//创建时间
    private int updated;//最后更新时间
    private int statu;//当前状态
    /**
     * Stores the smallest currency unit as an int, so 1500 means 15.00; divide by 100 for display,
     * since fractions cannot be stored.
     */
    private int price;//价格，单位：分
    /**
     * Kept apart from price, so the charged amount and the pre-order original price can differ;
     * neither setter relates the two.
     */
    private int unitPrice;//单位：未下单时原价
    private int beginTime;//开始服务时间
    private int statuUser;//维权状态 1未维权 2已维权
    private int statuAnc;//异常状态 1正常 -1异常 2已解决 3申述中 4申述
    private int cancelRole;//取消订单端
    private int payStatu;//支付状态 1未支付 2已支付 3支付失败
    private int payMethod;//支付方式 1支付宝 2微信 3余额 4会员
    private String describes;//描述
    /**
     * As an int, this cannot represent fractional hours.
     */
    private int hours;//购买时长
    private int payTime;//支付时间
    private int endTime;//完成时间
    private int refundTime;//退款时间
    private String categoryName;//游戏名
    private int commonUserId;
    private String nickName;//普通用名
    private int babyStatusMod;//陪玩者状态
    private int commonStatusMod;//普通状态

    private int assessState;//评价状态 1已评价 2未评价
    private int confirmUserId;//确认完成用户id
    private int cancalUserId;//取消订单用户id
    private int gameId;
    /**
     * Status codes arrive as ints and any value is kept, including 0 when the source omitted the
     * field, because int fields default to 0.
     */
    private int complaintStatus;//投诉状态 1 未投诉 2 用户投诉 3 陪玩者投诉 4 平台客服处理
    private int rewardStatus;//打赏状态 1 未打赏 2 已打赏

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(int complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(int rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Reassigning the id changes both equals and hashCode. Doing it while the bean is in a HashSet
     * or is a HashMap key leaves it in the bucket for its old hash, so lookups fail.
     */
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

    public int getCancalUserId() {
        return cancalUserId;
    }

    /**
     * Like every setter other than setOrderId, this assigns without checks and leaves equality
     * unaffected.
     */
    public void setCancalUserId(int cancalUserId) {
        this.cancalUserId = cancalUserId;
    }

    /**
     * Checks identity first, then null and exact class, so a subclass instance never equals an
     * OrderBean; after that only orderId is compared. Example: beans with orderId 7 but different
     * prices are equal, while two distinct beans with orderId 0 are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OrderBean other = (OrderBean) obj;
        // an order without an id never equals another instance
        if (orderId == 0) {
            return false;
        } else if (orderId != other.getOrderId()) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals: orders with the same orderId hash alike.
     */
    @Override
    public int hashCode() {
        // Returns the raw id, so ids 5 and 6 land in different buckets; all id-0 beans share hash
        // 0 yet never compare equal, so a set may hold many of them.
        return orderId;
    }

}
