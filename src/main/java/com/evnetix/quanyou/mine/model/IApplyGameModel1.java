/*
 * Model contract for fetching a category list by an int; results come back through HttpCallBack.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;
import com.evnetix.quanyou.https.HttpCallBack;

public interface IApplyGameModel1 extends  IBaseModel
{
    void getGameList(HttpCallBack httpCallBack, int location);
}
