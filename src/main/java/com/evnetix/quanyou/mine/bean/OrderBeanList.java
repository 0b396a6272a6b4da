package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders (common_order, order_manage): data is {list: [OrderBean]}.
 */
public class OrderBeanList implements Serializable {
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
