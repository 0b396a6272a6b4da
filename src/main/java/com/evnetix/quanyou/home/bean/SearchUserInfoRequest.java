/*
 * Gathers the action, the paging values and the nickname for one page of a user search. This
 * mirrors ManitoDiscussRequest, with nickName in place of skillId.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 按昵称搜索用户的请求参数（按字段名上传）
 */
public class SearchUserInfoRequest implements Serializable {
    private String action;
    private String page;
    private String pageSize;
    /**
     * nickName is stored as given; nothing here trims it or rejects null or empty text.
     */
    private String nickName;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
