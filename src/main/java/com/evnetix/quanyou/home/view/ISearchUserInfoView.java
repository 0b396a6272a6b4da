/*
 * Screen that supplies a nickname to search by and receives the matching user info bean.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.UserInfoBean;

public interface ISearchUserInfoView extends IBaseView{
    void loadUserInfo(UserInfoBean userInfo);
    String getNickName();

}
