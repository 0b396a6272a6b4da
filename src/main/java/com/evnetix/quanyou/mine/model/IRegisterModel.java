package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IRegisterModel  extends  IBaseModel
{
    /**
     * Registration takes two password arguments, the account, an int type and a final string.
     */
    void register(HttpCallBack httpCallBack, String psd, String sedPsd,String account, int type, String trim);
}
