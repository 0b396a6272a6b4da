/*
 * Runs the companion ("baby") home screen. getApplyStatus turns the server's review status into
 * one of two view states. loadSkills lists the user's skills, and the click handlers open the
 * order manager, wallet or skill-detail screens. Adding and editing a skill both open the same
 * activity for a result.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.Wallet.activity.WalletActivity;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.BabySkillDetailActity;
import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.mine.bean.BabySkillBeanList;
import com.evnetix.quanyou.mine.model.IQuanyouBabyModel;
import com.evnetix.quanyou.mine.model.QuanyouBabyModel;
import com.evnetix.quanyou.mine.view.IQuanyouBabyView;

@PresenterLinkModel(createClass = QuanyouBabyModel.class)
public class QuanyouBabyPresenter extends BasePresenter<IQuanyouBabyView,IQuanyouBabyModel> {

    public void getApplyStatus(){
        // Failure and any answer other than "1" both show the applying view, and a null response
        // changes nothing. For example, "0" leads to applying, while "1" leads to success.
        getModel().loadApplyStatus(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                //失败时默认为申请中
                softBaseView.get().loadApplyingView();
            }

            @Override
            public void onResponse(Object o) {
                if(o!=null ){
                    // A non-String response would throw ClassCastException here, so the model must
                    // deliver the status as a string.
                    String report = (String)o;
                    if("1".equals(report)){//1为通过审核
                        softBaseView.get().loadApplySucessView();
                    }else{
                        softBaseView.get().loadApplyingView();
                    }
                }
            }
        });
    }

    public void loadSkills() {
        getModel().loadBabySkill(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
            }

            @Override
            public void onResponse(Object o) {
                // The list comes from getData(), not getList() as in the order presenters.
                BabySkillBeanList list =(BabySkillBeanList)o;
                softBaseView.get().loadMySkill(list.getData());
            }
        });
    }

    public void clickOrderManager(Activity activity) {
        activity.startActivity(new Intent(activity, OrderManagerActivity.class));
    }

    public void clickMyMoney(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }

    public void addSkill(Activity activity) {
        Intent pIntent = new Intent();
        pIntent.setClass(activity, BabySkillDetailActity.class);
        // Request code 110 is shared with clickSkillItem, so a result handler cannot tell add from
        // edit by the code alone. Only the "intent_baby_skill" extra differs.
        activity.startActivityForResult(pIntent,110);
    }

    public void clickSkillItem(Activity activity, BabySkillBean bean){
        Intent pIntent = new Intent();
        pIntent.setClass(activity, BabySkillDetailActity.class);
        // Passing the bean under "intent_baby_skill" marks this as an edit of an existing skill;
        // addSkill sends no extra.
        pIntent.putExtra("intent_baby_skill",bean);
        activity.startActivityForResult(pIntent,110);
    }
}
