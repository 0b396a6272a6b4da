/*
 * Presenter for the info page, typed to IInfoView and InfoModel; the PresenterLinkModel annotation
 * names InfoModel as its linked model class.
 */
package com.evnetix.quanyou.info.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.info.model.InfoModel;
import com.evnetix.quanyou.info.view.IInfoView;

@PresenterLinkModel(createClass = InfoModel.class)
public class InfoPresenter extends BasePresenter<IInfoView,InfoModel>{

}
