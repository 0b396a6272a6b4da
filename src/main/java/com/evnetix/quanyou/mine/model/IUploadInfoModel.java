/*
 * Model contract with one no-argument uploadInfo call and no callback parameter.
 */
package com.evnetix.quanyou.mine.model;

import com.evnetix.quanyou.IBaseModel;

public interface IUploadInfoModel extends IBaseModel
{
    void uploadInfo();
}
