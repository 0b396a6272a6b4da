/*
 * Declares a presenter with no members of its own, so everything it offers comes from
 * BasePresenter.
 */
package com.evnetix.quanyou.mine.presenter;

import com.evnetix.quanyou.BasePresenter;

public class ApplyGamePresenter extends BasePresenter {
}
