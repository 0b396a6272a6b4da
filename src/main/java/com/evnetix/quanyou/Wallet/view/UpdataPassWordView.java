/*
 * Interface for a view that supplies an old password and a new password as strings.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;

public interface UpdataPassWordView extends IBaseView {
    String  getOldPwd();
    String  getNewPwd();
}
