/*
 * Extends IBaseView rather than IBaseModel, adding a single no-argument loadData method.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseView;

public interface ISelectGameModel  extends IBaseView
{
    void loadData();
}
