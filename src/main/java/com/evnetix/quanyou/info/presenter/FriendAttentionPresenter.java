/*
 * Presenter for the friend-follow page, declaring addAttention and clickToIm as entry points that
 * take no parameters.
 */
package com.evnetix.quanyou.info.presenter;

import com.evnetix.quanyou.BasePresenter;

/**
 * 好友关注页面的presenter
 */

public class FriendAttentionPresenter extends BasePresenter {
    public void addAttention(){
    }
    public void clickToIm(){
    }
}
