/*
 * Single callback through which a presenter delivers a fetched personal introduction bean.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.home.bean.PersonalIntroduBean;

public interface IPersonalIntroduView extends IBaseView{
    void loadPersonalInfo(PersonalIntroduBean data);
}
