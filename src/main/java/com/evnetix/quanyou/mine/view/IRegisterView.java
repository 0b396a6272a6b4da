/*
 * Exposes the selected sex as an int flag for a presenter to read.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IRegisterView extends IBaseView {
    int getSexFlag();
}
