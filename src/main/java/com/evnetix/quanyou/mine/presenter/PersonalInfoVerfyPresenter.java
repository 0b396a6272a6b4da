/*
 * Serves the personal info verification screen. upLoadPersonalInfo sends a PersonalVerfyBean
 * through the model, and downPersonalInfo requests the stored info. Neither callback passes a
 * result to the view, and clickPhoto has an empty body.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.PersonalVerfyBean;
import com.evnetix.quanyou.mine.model.IPersonalVerfyModel;
import com.evnetix.quanyou.mine.model.PersonalVerfyModel;
import com.evnetix.quanyou.mine.view.IPersonalInfoVerfyView;

@PresenterLinkModel(createClass = PersonalVerfyModel.class)
public class PersonalInfoVerfyPresenter extends BasePresenter<IPersonalInfoVerfyView,IPersonalVerfyModel>{

    public void clickPhoto(Activity activity){

    }

    public void upLoadPersonalInfo(PersonalVerfyBean bean){
        // This model method takes the callback first and the bean last, the reverse of the
        // parameter order used here.
        getModel().upLoadPersonalInfo(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        },bean);
    }

    public void downPersonalInfo(){
        getModel().downPersonalInfo(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }

}
