package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

/**
 * This presenter has no linked model or view types, and every click handler has an empty body.
 */
public class GmeInfoPresenter extends BasePresenter   {
    /**
     * 分享
     * @param activity
     */
    public void clickToShare(Activity activity){

    }

    /**
     * 查看个人信息
     * @param activity
     */
    public void clickPersonalInfo(Activity activity){

    }

    /**
     * 聊天
     * @param activity
     */

    public void clickIM(Activity activity){

    }

    /**
     * 下单
     * @param activity
     */

    public void clickOrder(Activity activity){

    }
}
