/*
 * View contract that adds one callback, finishRegedit, to IBaseView.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseView;

public interface IRegeditView extends  IBaseView
{
    void finishRegedit();
}
