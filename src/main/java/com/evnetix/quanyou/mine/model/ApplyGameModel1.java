/*
 * Asks the "user" endpoint for the category list of a given type and hands the reply, typed as
 * ApplyGameList, to the caller's callback.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.ApplyGameList;

public class ApplyGameModel1 implements  IApplyGameModel1
{
    @Override
    public void getGameList(HttpCallBack httpCallBack,int type)
    {
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action","category_get");
        // The int is passed as is, whereas ForgetModel turns its type into a String before adding
        // it.
        httpPostAsyn.addParamters("type",type);
        httpPostAsyn.addCallBack(httpCallBack);
        OkHttpUtil.HttpAsyn(httpPostAsyn, ApplyGameList.class);
    }
}
