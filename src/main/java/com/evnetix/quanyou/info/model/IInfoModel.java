/*
 * Marker model contract for the info screen; it adds no methods.
 */
package com.evnetix.quanyou.info.model;

import com.evnetix.quanyou.IBaseModel;

public interface IInfoModel extends IBaseModel{
}
