/*
 * Interface for a view that supplies name, mobile and captcha input and starts a countdown.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;

public interface AddAccountView extends IBaseView {
    String getName();

    String getmobile();

    String getcaptcha();

    void startCount();
}
