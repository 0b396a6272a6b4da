package com.evnetix.quanyou.widget.wheel;

import com.evnetix.quanyou.home.bean.UserInfoBean;

import java.util.List;

/**
 * Wheel adapter over a user's skills: each item shows the skill's category name.
 */
public class SkillBabyAdapter implements WheelAdapter {
    private List<UserInfoBean.SkillsBean> skills;

    public SkillBabyAdapter(List<UserInfoBean.SkillsBean> skills) {
        this.skills = skills;
    }

    @Override
    public int getItemsCount() {
        return skills == null ? 0 : skills.size();
    }

    @Override
    public String getItem(int index) {
        return skills.get(index).getCategoryName();
    }

    @Override
    public int getMaximumLength() {
        return -1;
    }
}
