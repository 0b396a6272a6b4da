/*
 * Lets a presenter trigger a parameterless load and read the chosen game as a string.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface ISelectGameView extends IBaseView {
    void loadData();

    String getSelectedGame();
}
