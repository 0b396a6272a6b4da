/*
 * Presenter for a skill's discussion and reward sections. It fills request objects from the view
 * or from arguments and calls the model. On success it pushes a total count to the view before the
 * item list. Null responses and failures leave the view as it is.
 */
package com.evnetix.quanyou.home.presenter;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.GalleyBeanList;
import com.evnetix.quanyou.home.bean.ManitoDiscussBeanList;
import com.evnetix.quanyou.home.bean.ManitoDiscussRequest;
import com.evnetix.quanyou.home.bean.ManitoRewardRequest;
import com.evnetix.quanyou.home.model.IManitoSkillDiscussModel;
import com.evnetix.quanyou.home.model.ManitoSkillDiscussModel;
import com.evnetix.quanyou.home.view.IManitorSkillDiscussView;
import com.evnetix.quanyou.https.HttpCallBack;

@PresenterLinkModel(createClass = ManitoSkillDiscussModel.class)
public class ManitoSkillDiscussPresenter extends BasePresenter<IManitorSkillDiscussView, IManitoSkillDiscussModel>   {
    /**
     * 获取评论
     */

    public void LoadDiscuss(ManitoDiscussRequest request){
       // A null request is replaced by a new one. Page, page size and skill id are always
       // overwritten from the view, so any values a caller set for them are lost.
       if (request==null){
           request=new ManitoDiscussRequest();
       }
        request.setPage(softBaseView.get().getCurrentIndex());
        request.setPageSize(softBaseView.get().getPageSize());
        request.setSkillId(softBaseView.get().getSkillId());
        getModel().RquestManitoSkill(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
               ManitoDiscussBeanList list= (ManitoDiscussBeanList) object;
              if (list!=null){
                  // getTotal gives the count as a string, which is passed unchanged to the view.
                  String count=list.getTotal();
                  softBaseView.get().getTotalDiscuss(count);
                  softBaseView.get().loadData(list.getList());
              }
            }
        },request);
    }


    /**
     * 获取记录
     */
    public void loadReward(int babyUserId,String categoryId){
        // babyUserId is sent as a string. On success the count goes to getTotalRewardCount and the
        // gratuity forms go to loadReWard.
        ManitoRewardRequest request=new ManitoRewardRequest();
        request.setBabyUserId(babyUserId+"");
        request.setGameCgyId(categoryId);
        getModel().RequestRewardImage(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) throws Exception {

            }

            @Override
            public void onResponse(Object object) throws Exception {
                GalleyBeanList reward= (GalleyBeanList) object;
                if (reward!=null){
                    String rewardCount=reward.getCount();
                    softBaseView.get().getTotalRewardCount(rewardCount);
                    softBaseView.get().loadReWard(reward.getGratuityForms());
                }

            }
        },request);
    }

}
