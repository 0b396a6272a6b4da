/*
 * Four callbacks that switch the screen between states: no skill, applying, applied successfully,
 * or a list of BabySkillBean skills.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.mine.bean.BabySkillBean;

import java.util.List;

public interface IQuanyouBabyView extends IBaseView {

    void loadNoSkillView();

    void loadApplyingView();

    void loadMySkill(List<BabySkillBean> datas);

    void loadApplySucessView();

}
