/*
 * Model contract for loading the user's skill list and their application status, each through
 * HttpCallBack.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IQuanyouBabyModel extends  IBaseModel
{
    void loadBabySkill(HttpCallBack httpCallBack);

    void loadApplyStatus(HttpCallBack httpCallBack);
}
