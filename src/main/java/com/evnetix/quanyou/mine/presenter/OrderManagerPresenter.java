package com.evnetix.quanyou.mine.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.OrderBeanList;
import com.evnetix.quanyou.mine.model.IOrderManagerModel;
import com.evnetix.quanyou.mine.model.OrderMangerModel;
import com.evnetix.quanyou.mine.view.IOrderManagerView;

@PresenterLinkModel(createClass = OrderMangerModel.class)
public class OrderManagerPresenter extends BasePresenter<IOrderManagerView, IOrderManagerModel> {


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

    public void orderingGetOrder(String o_id) {
        getModel().orderingGetOrder(o_id, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }

    public void orderCanncel(String o_id, String output) {
        getModel().orderCanncel(o_id, output, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }

    public void orderedFinish(String o_id){
        getModel().orderedFinish(o_id, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }

}
