/*
 * A presenter can only signal this screen through the parameterless loadData, so any data must
 * reach it by other means.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IMyWalletView extends IBaseView {
    void loadData();
}
