/*
 * Drives the first step of a game application. getGameList asks the model for the category list of
 * a given type and passes that list and the same type back to the view. clickNext joins the ids of
 * the chosen categories and opens ApplyGameActivity3 with them inside an ApplyConditionBean. Both
 * methods reach the view through softBaseView, so the view must still be attached when they run.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.activity.ApplyGameActivity3;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;
import com.evnetix.quanyou.mine.bean.ApplyGameBean;
import com.evnetix.quanyou.mine.bean.ApplyGameList;
import com.evnetix.quanyou.mine.model.ApplyGameModel1;
import com.evnetix.quanyou.mine.model.IApplyGameModel1;
import com.evnetix.quanyou.mine.view.IApplyGameView1;
import com.evnetix.quanyou.utils.ConstantUtil;

import java.util.List;

/**
 * 选择类型的活动的P类
 */
@PresenterLinkModel(createClass = ApplyGameModel1.class)
public class ApplyGamePresenter1 extends BasePresenter<IApplyGameView1, IApplyGameModel1> {

    /**
     * 获取选择类型的分类列表
     */
    public void getGameList(final int type) {
        getModel().getGameList(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                // The cast assumes the model answers this request with an ApplyGameList.
                ApplyGameList bean = (ApplyGameList) object;
                IApplyGameView1 iApplyGameView = softBaseView.get();
                // type is echoed back so the view knows which request's data it is loading.
                iApplyGameView.loadData(bean.getData(), type);
            }
        }, type);
    }

    /**
     * 点击下一步操作
     *
     * @param activity               上下文对象
     * @param applyGameBeanList      当前获取到选择到的控件游戏的类型信息的集合，（数据来自于实体类）
     */
    public void clickNext(Activity activity, List<ApplyGameBean> applyGameBeanList) {
        // 选中游戏的分类ID用逗号连成串，随申请信息带到下一步（个人信息验证）
        StringBuilder gameIds = new StringBuilder();
        for (ApplyGameBean bean : applyGameBeanList) {
            // A separator goes before every id except the first. For example, ids 3, 7 and 9 give
            // "3,7,9", and an empty list gives an empty string.
            if (gameIds.length() > 0) {
                gameIds.append(",");
            }
            gameIds.append(bean.getId());
        }
        ApplyConditionBean applyConditionBean = new ApplyConditionBean();
        applyConditionBean.setGameIds(gameIds.toString());
        Intent intent = new Intent(activity, ApplyGameActivity3.class);
        // The next screen must read the bean with this same ConstantUtil.INTENT_APPLY_CONDITON
        // key.
        intent.putExtra(ConstantUtil.INTENT_APPLY_CONDITON, applyConditionBean);
        activity.startActivity(intent);
    }

}
