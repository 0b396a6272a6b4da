/*
 * Three Activity-taking click handlers with empty bodies. Its type parameters are unbounded
 * variables, and BasePresenter is extended raw.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

public class UploadInfoPresenter<IUploadInfoView, IUploadInfoModel> extends BasePresenter {

    public void clickPhoto(Activity activity){
    }
    public void clickTag(Activity activity){
    }

    public void clickSubmit(Activity activity){
    }

}
