/*
 * Drives the order list on the side that receives orders. loadData fetches a page of orders by
 * status, while the accept, cancel and finish methods each send one request keyed by the order id.
 * On success, each of those three passes the same bean back to a matching view method, so the view
 * can update that row.
 */
package com.evnetix.quanyou.mine.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.mine.bean.OrderBeanList;
import com.evnetix.quanyou.mine.model.IOrderManagerModel;
import com.evnetix.quanyou.mine.model.OrderMangerModel;
import com.evnetix.quanyou.mine.view.IOrderManagerView;

@PresenterLinkModel(createClass = OrderMangerModel.class)
public class OrderManagerPresenter extends BasePresenter<IOrderManagerView, IOrderManagerModel> {


    /**
     * Unlike OrderCenterPresenter, both ints go to the model as they are and no page size is
     * passed here.
     */
    public void loadData(int mAuditStatus, int mCurrentPage) {
        getModel().loadData(mAuditStatus, mCurrentPage, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                OrderBeanList list = (OrderBeanList)o;
                softBaseView.get().loadData(list.getList());
            }
        });
    }

    public void orderingGetOrder(final OrderBean bean) {
        // The numeric order id is turned into a string by prefixing "", so an id of 42 is sent as
        // "42".
        getModel().orderingGetOrder("" + bean.getOrderId(), new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                // The bean is final so the callback can hand the exact item back to the view once
                // the server accepts.
                softBaseView.get().itemReceiveOrder(bean);
            }
        });
    }

    public void orderCanncel(final OrderBean bean, String output) {
        // output is forwarded unchanged as the cancel argument alongside the order id.
        getModel().orderCanncel("" + bean.getOrderId(), output, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                softBaseView.get().refuseOrder(bean);
            }
        });
    }

    public void orderedFinish(final OrderBean bean){
        getModel().orderedFinish("" + bean.getOrderId(), new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                softBaseView.get().finishOrder(bean);
            }
        });
    }

}
