/*
 * Presenter for the add-contact screen, exposing autoSearch, which takes search text and an
 * Activity, and clickItem.
 */
package com.evnetix.quanyou.info.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

/**
 * 添加联系人的presenter
 */

public class AddContactPresenter extends BasePresenter {
    public void autoSearch(String content, Activity context){
    }
    public void clickItem(){
    }
}
