/*
 * Paged search screen: the presenter reads the page size and page as strings and delivers a list
 * of user info beans.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.SearchUserInfoBean;

import java.util.List;

public interface ISearchView extends IBaseView{
    void loadData(List<SearchUserInfoBean> list);
    String getPageSize();
    String getPage();
}
