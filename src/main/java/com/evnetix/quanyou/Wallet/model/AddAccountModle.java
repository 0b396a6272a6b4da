/*
 * Model interface for adding an account, declaring nothing beyond IBaseModel.
 */
package com.evnetix.quanyou.Wallet.model;

import com.evnetix.quanyou.IBaseModel;

public interface AddAccountModle extends IBaseModel {
}
