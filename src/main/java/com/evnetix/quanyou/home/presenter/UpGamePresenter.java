/*
 * Presenter holding three selection hooks whose bodies are all empty, so calling any of them has
 * no effect.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

public class UpGamePresenter extends BasePresenter   {
    /**
     * 选择游戏标题
     * @param activity
     */
    public void clickSlesct(Activity activity){

    }

    /**
     * 选择陪玩标题
     */
    public void select(){

    }

    /**
     * 点击选择项
     * @param activity
     */

    public void clickItem(Activity activity){

    }
}
