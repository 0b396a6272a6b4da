/*
 * Gathers the parameters for fetching one page of reviews of a skill. This mirrors
 * SearchUserInfoRequest, with skillId in place of nickName.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 技能评论的请求参数（按字段名上传）
 */
public class ManitoDiscussRequest implements Serializable {
    private String action;
    /**
     * page and pageSize are Strings, so callers must convert numbers first. For example,
     * String.valueOf(3) and String.valueOf(10) request the third page of 10.
     */
    private String page;
    private String pageSize;
    private String skillId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
}
