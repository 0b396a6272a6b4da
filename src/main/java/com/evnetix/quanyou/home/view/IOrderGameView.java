/*
 * Supplies order time, total money, request text and kind to a presenter, all as strings.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;

public interface IOrderGameView extends IBaseView {

    String getOrderTime();

    String getTotalMoney();

    String getRequest();

    String getKind();
}
