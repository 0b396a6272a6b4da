/*
 * Single callback, backMsg, through which a presenter hands a PersonInfoBean to the screen.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.PersonInfoBean;

public interface IPersonalInfoView extends IBaseView {
    void backMsg(PersonInfoBean bean);
}
