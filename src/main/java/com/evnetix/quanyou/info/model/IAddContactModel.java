/*
 * Model contract for adding contacts; loads data for one user id.
 */
package com.evnetix.quanyou.info.model;

import com.evnetix.quanyou.IBaseModel;

public interface IAddContactModel extends IBaseModel {

    void loadData(String useId);
}
