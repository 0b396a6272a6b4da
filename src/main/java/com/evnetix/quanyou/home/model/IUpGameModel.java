/*
 * Model contract with one parameterless loadData method and no callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;

public interface IUpGameModel extends IBaseModel {
    void loadData();
}
