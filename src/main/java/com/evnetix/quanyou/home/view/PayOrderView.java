/*
 * View type with no methods of its own beyond those inherited from IBaseView.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;

public interface PayOrderView extends IBaseView{
}
