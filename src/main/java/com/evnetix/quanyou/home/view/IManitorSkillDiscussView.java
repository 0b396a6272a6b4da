/*
 * Contract for a paged list of comments and rewards on one skill. The presenter reads the page
 * size, current index and skill id as strings. It then delivers the comment list, the comment and
 * reward totals, and the reward list.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.GalleyListBean;
import com.evnetix.quanyou.home.bean.ManitoDiscussBean;

import java.util.List;

public interface IManitorSkillDiscussView extends IBaseView{
    void loadData(List<ManitoDiscussBean.ListBean> listData);

    String getPageSize();
    String getCurrentIndex();
    String getSkillId();

    /**
     * 设置加载评论的数量
     * @param totalCount
     */
    void getTotalDiscuss(String totalCount);

    /**
     * 获取打赏的总数量
     * @param count
     */
    void getTotalRewardCount(String count);


    /**
     * 加在打赏的列表
     * @param list
     */
    void loadReWard(List<GalleyListBean.GratuityFormsBean> list);
}
