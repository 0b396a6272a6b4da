/*
 * Interface for a view that receives an account bean through getAccount.
 */
package com.evnetix.quanyou.Wallet.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.Wallet.bean.AccountBean;

public interface AccountManageView extends IBaseView {
    void getAccount(AccountBean bean);
}
