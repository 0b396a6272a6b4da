/*
 * Model contract with one parameterless submitOrder method and no callback.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;

public interface IOrderGameModel extends IBaseModel {
    void submitOrder();
}
