/*
 * Paged, category-filtered search screen: the presenter reads the page index and category as
 * strings and returns the result list.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.SearchBabyBean;

import java.util.List;

public interface ISearchBabyView extends IBaseView{
    void loadData(List<SearchBabyBean> babyBeanList);
    String getCurrentIndex() ; // 分页数

    String getCategory();

}
