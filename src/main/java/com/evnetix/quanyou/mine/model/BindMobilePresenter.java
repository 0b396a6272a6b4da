/*
 * Presenter pairing IForgetPsdView with IForgetModel, with ForgetModel named as its createClass in
 * PresenterLinkModel. It adds no members, so its behaviour comes from BasePresenter.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.mine.view.IForgetPsdView;

@PresenterLinkModel(createClass = ForgetModel.class)
public class BindMobilePresenter extends BasePresenter<IForgetPsdView,IForgetModel>
{
}
