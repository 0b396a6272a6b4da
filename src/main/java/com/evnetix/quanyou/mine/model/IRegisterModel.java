package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IRegisterModel  extends  IBaseModel
{
    /**
     * Registration takes the mobile, the password, the nickname, the sex flag and the invite code.
     */
    void register(HttpCallBack httpCallBack, String mobile, String registerPsd,String nickName, int sexflag, String code);
}
