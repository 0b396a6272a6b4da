/*
 * Form contract from which a presenter reads an account, a verification code and two ID-card
 * strings, and which it can tell to start a countdown.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IApplyGameView3 extends IBaseView {
    String getAccount();
    String getVerCode();
    String getIdCardFace();
    String getIdCardInverse();
    void startCount();

}
