/*
 * next opens ApplyGameActivity1 without extras. ISelectGameView and ISelectGameModel are unbounded
 * type variables, and BasePresenter is extended raw.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.mine.activity.ApplyGameActivity1;

public class SelectGamePresenter<ISelectGameView, ISelectGameModel> extends BasePresenter {

    /**
     * 申请宝贝：进入选择游戏
     */
    public void next(Activity activity){
        activity.startActivity(new Intent(activity, ApplyGameActivity1.class));
    }
}
