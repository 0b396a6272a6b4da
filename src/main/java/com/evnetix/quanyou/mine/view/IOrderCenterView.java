/*
 * Order list contract: loadData receives the orders, and each other callback takes one order id
 * and names an action on that order.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.OrderBean;

import java.util.List;

public interface IOrderCenterView extends IBaseView {
    void loadData(List<OrderBean> datas);
    void topayCanncel(String orderId);
    void topayPay(String orderId);
    void finishToassess(String orderId);
    void payingOrderFinish(String orderId);
    void payingOrderCanncel(String orderId);
    void payingUnCanncel(String orderId);
}
