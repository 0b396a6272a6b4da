/*
 * Exposes an account and a verification code; unlike the other views here it extends no base view
 * interface.
 */
package com.evnetix.quanyou.mine.view;

public interface IForgetBindPhoneView  {
    String getAccount();

    String getVerfiCode();
}
