/*
 * Holds an order awaiting payment: its title, its price as text, its order number and a
 * description.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 待支付的订单
 */
public class OrderBean implements Serializable {
    private String title;
    private String price;
    /**
     * Keep orderNum as text. Parsing it as a number could change its form, for example by dropping
     * leading zeros.
     */
    private String orderNum;
    /**
     * The field is named describes, in the plural, unlike describe in DownOrderBean. A mapper
     * keyed on field names therefore needs the exact key describes.
     */
    private String describes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }
}
