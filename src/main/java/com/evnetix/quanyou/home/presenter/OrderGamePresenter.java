/*
 * Presenter with one order-submission hook, sumbitOrder, whose body is empty.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;

public class OrderGamePresenter extends BasePresenter   {

    public void sumbitOrder(Activity activity){

    }
}
