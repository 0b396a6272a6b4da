/*
 * Supplies the selected info as a string and is told to load the game list, with no data passed.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;

public interface IUpGameView extends IBaseView {
    void loadUpGames();

    String getSelectInfo();
}
