/*
 * Contract to load a user's base info by user id through a callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IPersonalIntroduModel extends IBaseModel {
    void loadData(String userId, HttpCallBack httpCallBack);
}
