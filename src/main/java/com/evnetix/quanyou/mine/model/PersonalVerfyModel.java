/*
 * Uploads and downloads personal details on the "user" endpoint, with both replies typed as
 * PersonalVerfyBean. upLoadPersonalInfo posts the bean with action user_edit, and downPersonalInfo
 * sends only user_baseinfo. The requests are held as IHttpTypeAsyn, so OkHttpUtil.HttpAsyn
 * receives the interface type.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.IHttpTypeAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.PersonalVerfyBean;

public class PersonalVerfyModel implements  IPersonalVerfyModel
{
    @Override
    public void RequestMyInfo(HttpCallBack httpCallBack)
    {

    }

    @Override
    public void upLoadPersonalInfo(HttpCallBack httpCallBack, PersonalVerfyBean applyInfo)
    {
        IHttpTypeAsyn httpTypeAsyn=new HttpPostAsyn("user");
        httpTypeAsyn.addParamters("action","user_edit");
        // The bean's parameters follow the action in the same request.
        httpTypeAsyn.addParamters(applyInfo);
        httpTypeAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpTypeAsyn,PersonalVerfyBean.class);
    }

    @Override
    public void downPersonalInfo(HttpCallBack httpCallBack)
    {
        IHttpTypeAsyn httpTypeAsyn=new HttpPostAsyn("user");
        // The action here is user_baseinfo, a different string from the user_base_info sent by
        // MineModel and PersonalInfoModel.
        httpTypeAsyn.addParamters("action","user_baseinfo");
        httpTypeAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpTypeAsyn,PersonalVerfyBean.class);
    }
}
