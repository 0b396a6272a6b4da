/*
 * Exposes only the new password string for a presenter to read.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IFindPassword extends IBaseView {
    String getNewPassWord();
}
