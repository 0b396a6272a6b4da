package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.ApplyGameBean;
import com.evnetix.quanyou.mine.bean.ApplyGameList;
import com.evnetix.quanyou.mine.model.ApplyGameModel1;
import com.evnetix.quanyou.mine.model.IApplyGameModel1;
import com.evnetix.quanyou.mine.view.IApplyGameView1;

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
                ApplyGameList bean = (ApplyGameList) object;
                IApplyGameView1 iApplyGameView = softBaseView.get();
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

    }

}
