/*
 * Contract through which a presenter reads three form strings: an instruction, a title and an
 * image.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IApplyGameView4 extends IBaseView {
    String getInstruction();
    String getGmeTitle();
    String getImg();

}
