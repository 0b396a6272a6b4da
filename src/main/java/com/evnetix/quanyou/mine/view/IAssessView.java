/*
 * Review form contract: a presenter reads the anonymous flag, rating, text and picture, and has
 * the assesssSucess callback to report the outcome.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IAssessView extends IBaseView {
    boolean isAnonymousFlag();

    String getRating();
    String getContent();

    String getUpPic();

    void assesssSucess();
}
