/*
 * Exposes two password entries, a new one and a second one, for a presenter to read.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IForgetPsdView2 extends IBaseView {
    String getNewPsd();

    String getSecondPsd();
}
