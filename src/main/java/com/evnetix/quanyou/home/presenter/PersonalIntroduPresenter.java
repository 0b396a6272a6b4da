/*
 * Presenter for a personal introduction screen, linked to PersonalIntroduModel through the
 * annotation. loadData, clickSkill and clickToOrder all have empty bodies, so calling them changes
 * nothing.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.home.bean.PersonalIntroduBean;
import com.evnetix.quanyou.home.model.IPersonalIntroduModel;
import com.evnetix.quanyou.home.model.PersonalIntroduModel;
import com.evnetix.quanyou.home.view.IPersonalIntroduView;

@PresenterLinkModel(createClass = PersonalIntroduModel.class)
public class PersonalIntroduPresenter extends BasePresenter<IPersonalIntroduView, IPersonalIntroduModel>   {

    public void loadData(String userID){

    }

    public void clickSkill(Activity activity){

    }



    public void clickToOrder(Activity activity, PersonalIntroduBean bean){

    }
}
