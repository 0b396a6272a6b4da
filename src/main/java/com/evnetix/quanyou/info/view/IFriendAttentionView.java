/*
 * View contract for the friend-follow screen; implementers supply loadPersonalInfo.
 */
package com.evnetix.quanyou.info.view;

import com.evnetix.quanyou.IBaseView;

/**
 * 好友关注界面的接口
 */

public interface IFriendAttentionView extends IBaseView {
    void loadPersonalInfo();
}
