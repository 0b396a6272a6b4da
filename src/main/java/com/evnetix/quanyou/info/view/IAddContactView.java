/*
 * View contract for the add-contact screen; implementers supply loadData.
 */
package com.evnetix.quanyou.info.view;

import com.evnetix.quanyou.IBaseView;

/**
 * 添加联系人界面的接口
 */

public interface IAddContactView extends IBaseView{
    void loadData();
}
