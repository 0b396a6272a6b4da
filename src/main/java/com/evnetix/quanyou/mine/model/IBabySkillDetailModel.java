/*
 * Model contract for skill records: update and add take a BabySkillBean and a Context,
 * getSkillType takes a location string, and deletion takes an id. All four report through
 * HttpCallBack.
 */
package com.evnetix.quanyou.mine.model;

import android.content.Context;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.BabySkillBean;

public interface IBabySkillDetailModel extends IBaseModel
{



    void verfyMySkill(HttpCallBack httpCallBack, BabySkillBean skillBean,Context context);

    void addSkill(HttpCallBack httpCallBack, BabySkillBean skillBean,Context context);

    void getSkillType(String location, HttpCallBack httpCallBack);

    void deleteSkillBaby(String id, HttpCallBack httpCallBack);
}
