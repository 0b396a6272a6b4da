/*
 * Login form contract exposing the account and password strings for a presenter to read.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface ILoginView extends IBaseView {
    String getAccount();
    String getPassword();
}
