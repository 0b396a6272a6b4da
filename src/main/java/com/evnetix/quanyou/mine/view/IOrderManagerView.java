package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.OrderBean;

import java.util.List;

public interface IOrderManagerView extends IBaseView {
    /**
     * Receives the full OrderBean list; the others are the answers to one order's requests.
     */
    void loadData(List<OrderBean> datas);
    void itemReceiveOrder(OrderBean bean);
    void refuseOrder(OrderBean bean);
    void finishOrder(OrderBean bean);
}
