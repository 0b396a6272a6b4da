/*
 * Contract to load users matching a keyword, with no callback parameter.
 */
package com.evnetix.quanyou.home.model;

import com.evnetix.quanyou.IBaseModel;

public interface ISearchUserModel extends IBaseModel {
    void loaUsers(String keyword);
}
