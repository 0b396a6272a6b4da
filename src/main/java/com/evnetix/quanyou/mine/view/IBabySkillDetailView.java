/*
 * Contract for the skill detail screen: a presenter reads the form fields (rank, self-description,
 * price, picture, ids, category name) through the getters, and decides which view state and which
 * buttons are shown through the load and click callbacks.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.mine.bean.BabySkillTypeBean;

import java.util.List;

/**
 * 保姆技能详情
 */
public interface IBabySkillDetailView extends IBaseView {
    /***
     * 加载数据
     * @param bean
     */
    void loadData(BabySkillBean bean);

    /**
     * 加载身份类型，判断是否带删除按钮
     * @param itemId
     * @param canEdit
     */
    void loadRightDelBtn(String itemId, boolean canEdit);
    void loadDismisBtn();

    void loadUnClickView(BabySkillBean data);

    void clickToVerfy();

    void loadVerfyBtn();

    String getRank();

    String getDescribeSelf();

    String getPrice();

    String getSkillPicture();

    void clickToAdd(String itemId);

    void loadVerfySaveBtn();

    String getId();

    void loadCanClickView(BabySkillBean data);

    String getGameCgyId();

    String getgetCategoryName();

    void loadTypeBabys(int loadFlag,List<BabySkillTypeBean> datas);

    void loadSaveBtn();

    void loadVeryClickView(BabySkillBean data);

    void inflateHeadName(String nickName);

    /***
     * 加载保姆类型
     * @param flag
     */
    void loadBabyTypes(int flag);
}
