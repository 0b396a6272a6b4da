/*
 * Supplies the search text and is told to load, with no result data passed in.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;

public interface ISearchUsersView extends IBaseView{
    void loadData();
    String getSearchContent();

}
