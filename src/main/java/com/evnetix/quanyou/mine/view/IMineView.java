/*
 * Single callback through which a presenter passes a PersonBean to the screen's initView.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.PersonBean;

public interface IMineView extends IBaseView {
    void initView(PersonBean bean);
}
