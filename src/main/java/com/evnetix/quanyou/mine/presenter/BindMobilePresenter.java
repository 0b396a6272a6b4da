package com.evnetix.quanyou.mine.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.mine.model.ForgetModel;
import com.evnetix.quanyou.mine.model.IForgetModel;
import com.evnetix.quanyou.mine.view.IForgetPsdView;

/**
 * 绑定新手机号的P层
 */
@PresenterLinkModel(createClass = ForgetModel.class)
public class BindMobilePresenter extends BasePresenter<IForgetPsdView, IForgetModel> {

}
