/*
 * Four skill operations on the "user" endpoint. Updating a skill goes through HttpOOSAsyn with a
 * Context, while adding, deleting and listing skill categories use HttpPostAsyn. Each method sets
 * an action name, adds its parameters, attaches the callback and calls OkHttpUtil.HttpAsyn. Only
 * getSkillType names a reply class, BabySkillTypeBeanList.
 */
package com.evnetix.quanyou.mine.model;

import android.content.Context;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpOOSAsyn;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.mine.bean.BabySkillTypeBeanList;

public class BabySkillDetailModel implements  IBabySkillDetailModel
{
    @Override
    public void verfyMySkill(HttpCallBack httpCallBack, BabySkillBean skillBean,Context context)
    {
        // Sends skill_update with the full BabySkillBean; the Context goes to the HttpOOSAsyn
        // constructor.
        HttpOOSAsyn asyn=new HttpOOSAsyn("user",context);
        asyn.addCallBack(httpCallBack);
        asyn.addParamters("action","skill_update");
        asyn.addParamters(skillBean);
        OkHttpUtil.HttpAsyn(asyn);
    }

    @Override
    public void addSkill(HttpCallBack httpCallBack, BabySkillBean skillBean,Context context)
    {


        // The same bean type as verfyMySkill, but posted through HttpPostAsyn with action
        // skill_add.
        HttpPostAsyn postAsyn=new HttpPostAsyn("user");
        postAsyn.addCallBack(httpCallBack);
        postAsyn.addParamters("action","skill_add");
        postAsyn.addParamters(skillBean);


        OkHttpUtil.HttpAsyn(postAsyn);
    }

    @Override
    public void getSkillType(String location, HttpCallBack httpCallBack)
    {
        HttpPostAsyn postAsyn=new HttpPostAsyn("user");
        postAsyn.addCallBack(httpCallBack);
        postAsyn.addParamters("action","category_get");
        // The location string becomes the "type" of category_get, the same action ApplyGameModel1
        // sends with an int type.
        postAsyn.addParamters("type",location);
        OkHttpUtil.HttpAsyn(postAsyn, BabySkillTypeBeanList.class);
    }

    @Override
    public void deleteSkillBaby(String id, HttpCallBack httpCallBack)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addCallBack(httpCallBack);
        httpPostAsyn.addParamters("action","skill_delete");
        // Deletion sends only the skill id beside the action.
        httpPostAsyn.addParamters("id",id);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }
}
