/*
 * Payment-result screen that gives its order number and receives the fetched detail bean.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.PayOkBean;

public interface IPayOkView extends IBaseView{
    String getOrderNum();

    void getDetail(PayOkBean payOkBean);
}
