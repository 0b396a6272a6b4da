/*
 * Exposes a user account and a verification code to a presenter and lets it start a countdown.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IForgetPsdView extends IBaseView {
     String getUserAccount();
     String getVerify();
     void startCount();
}
