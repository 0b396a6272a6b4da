/*
 * Marker view type for the info page that adds nothing to IBaseView.
 */
package com.evnetix.quanyou.info.view;

import com.evnetix.quanyou.IBaseView;

public interface IInfoView extends IBaseView {

}
