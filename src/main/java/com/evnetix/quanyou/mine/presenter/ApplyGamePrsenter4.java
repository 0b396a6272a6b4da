/*
 * Presenter for the completion page of a game application. upLoadApplyInfo reads the title,
 * instruction and image from the view, then sends the given ApplyConditionBean through the model's
 * upGameConditionInfo. It is linked to ApplyGameModel3, the same model class that
 * ApplyGamePresenter3 uses.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;
import com.evnetix.quanyou.mine.model.ApplyGameModel3;
import com.evnetix.quanyou.mine.model.IApplyGameModel4;
import com.evnetix.quanyou.mine.view.IApplyGameView4;

/**
 * 与申请游戏下一步完成页面关联的P类
 */

@PresenterLinkModel(createClass = ApplyGameModel3.class)
public class ApplyGamePrsenter4 extends BasePresenter<IApplyGameView4, IApplyGameModel4> {
    /**
     * 用于做申请游戏的第一条完成按钮获取数据并做录入服务器操作
     */
    public void upLoadApplyInfo(Activity activity, ApplyConditionBean applyConditionBean) {
        // Nothing is read or sent when the bean is null.
        if (applyConditionBean != null) {
            String title = softBaseView.get().getGmeTitle();
            String instruction = softBaseView.get().getInstruction();
            String data = softBaseView.get().getImg();
            // The request carries only the bean and the activity, and neither callback changes the
            // view.
            getModel().upGameConditionInfo(applyConditionBean, new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {
                }

                @Override
                public void onResponse(Object object) {

                }
            }, activity);
        }
    }
}
