package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IUpdataPassWordModel extends IBaseModel {
    /**
     * Both the old and the new password are passed in one call.
     */
    void ValidateOldPwd(HttpCallBack httpCallBack,String oldPwd,String newPwd);
}
