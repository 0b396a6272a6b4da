/*
 * Interface for a view that supplies a password and a money amount as strings.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;

public interface ITiXianView extends IBaseView {
    String getPwd();

    String getMoney();
}
