/*
 * Model contract for friend attention, with no-argument load and add methods.
 */
package com.evnetix.quanyou.info.model;

import com.evnetix.quanyou.IBaseModel;

public interface IFriendAttentionModel extends IBaseModel {

    void loadData();

    void addAttention();
}
