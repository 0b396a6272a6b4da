/*
 * Holds three handlers taking an Activity (head photo, birth date, finish registration), each with
 * an empty body.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

public class RegetidPresenter extends BasePresenter{

    public void clickHeadPhoto(Activity activity){

    }

    public void clickBirth(Activity activity){

    }

    public void finishRegedit(Activity activity){

    }
}
