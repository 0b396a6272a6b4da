/*
 * Model contract for personal details: fetch, upload of a PersonalVerfyBean, and download.
 * PersonalVerfyModel sends user_edit for the upload and user_baseinfo for the download.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.PersonalVerfyBean;

public interface IPersonalVerfyModel extends  IBaseModel
{
    void RequestMyInfo(HttpCallBack httpCallBack);

    void upLoadPersonalInfo(HttpCallBack httpCallBack, PersonalVerfyBean personalVerfyBean);


    void downPersonalInfo(HttpCallBack httpCallBack);
}
