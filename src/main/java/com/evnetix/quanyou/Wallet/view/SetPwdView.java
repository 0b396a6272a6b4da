/*
 * Interface for a view that supplies one password string through getPwd.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;

public interface SetPwdView extends IBaseView {
    String  getPwd();
}
