/*
 * View contract that supplies the entered mobile and captcha and exposes startCount.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseView;

public interface FindBackPwdView extends IBaseView {
    String getmobile();
    String getcaptcha();
    void startCount();
}
