package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

public class SelectGamePresenter<ISelectGameView, ISelectGameModel> extends BasePresenter {

    public void next(Activity activity){
    }
}
