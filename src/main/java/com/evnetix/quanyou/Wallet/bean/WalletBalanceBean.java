package com.evnetix.quanyou.Wallet.bean;

import java.io.Serializable;

/**
 * 余额明细的一条
 */
public class WalletBalanceBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;//头像和昵称所属的用户：到账时为付款人，提现时为本人
    private String nickName;
    private String price;//金额，单位：元
    private int type;//0 到账至余额，1 提现至支付宝
    private String status;//提现：0 处理中，1 已到账
    private int updated;//最后更新时间，秒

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUpdated() {
        return updated;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }
}
