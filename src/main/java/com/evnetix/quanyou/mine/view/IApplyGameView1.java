/*
 * Screen contract whose single callback lets a presenter hand over a list of ApplyGameBean items
 * together with an int type.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.ApplyGameBean;

import java.util.List;

public interface IApplyGameView1 extends IBaseView {
    void  loadData(List<ApplyGameBean> beans,int type);
}
