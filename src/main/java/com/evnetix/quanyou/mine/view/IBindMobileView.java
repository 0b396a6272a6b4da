/*
 * Lets a presenter read a mobile number and verification code and tell the screen to start a
 * countdown.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IBindMobileView extends IBaseView {
    String getMobile();

    String getVerify();

    void startCount();
}
