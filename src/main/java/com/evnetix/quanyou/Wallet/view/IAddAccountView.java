/*
 * Interface for a view that supplies name, mobile and captcha strings and can start a countdown.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;

public interface IAddAccountView extends IBaseView {
    String getName();

    String getmobile();

    String getcaptcha();

    void startCount();
}
