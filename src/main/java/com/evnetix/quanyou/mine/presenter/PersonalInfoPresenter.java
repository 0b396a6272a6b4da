/*
 * Serves the personal info screen. RequestMyInfo fetches the user's info through the model and
 * hands the resulting PersonInfoBean to the view's backMsg. clickEditInfo opens the
 * verification/edit screen, carrying an existing PersonalVerfyBean along.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.PersonalInfoVerfyActivty;
import com.evnetix.quanyou.mine.bean.PersonInfoBean;
import com.evnetix.quanyou.mine.bean.PersonalVerfyBean;
import com.evnetix.quanyou.mine.model.IPersonalModel;
import com.evnetix.quanyou.mine.model.PersonalInfoModel;
import com.evnetix.quanyou.mine.view.IPersonalInfoView;

@PresenterLinkModel(createClass = PersonalInfoModel.class)
public class PersonalInfoPresenter extends BasePresenter<IPersonalInfoView,IPersonalModel>{

    public void clickEditInfo(Activity activity,PersonalVerfyBean bean){
        Intent pIntent = new Intent();
        pIntent.setClass(activity, PersonalInfoVerfyActivty.class);
        // The bean rides under the key "intent_personal_info"; the edit screen must read that key
        // to prefill.
        pIntent.putExtra("intent_personal_info",bean);
        activity.startActivity(pIntent);
    }

    public void RequestMyInfo(Activity activity){
        getModel().RequestMyInfo(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {
                // The cast means the model must return a PersonInfoBean. The activity parameter is
                // not used by this method.
                softBaseView.get().backMsg((PersonInfoBean) o);
            }
        });
    }

}
