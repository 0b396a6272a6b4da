package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * A tip waiting for payment (areward_add): outTradeNo is the trade number paid through Alipay.
 */
public class RewardBean implements Serializable {
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
