package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.OrderBean;

import java.util.List;

public interface IOrderManagerView extends IBaseView {
    /**
     * Receives the full OrderBean list, and no per-order callbacks are declared here.
     */
    void loadData(List<OrderBean> datas);
}
