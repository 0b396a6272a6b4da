/*
 * Holds the user data returned on login: the user ID, the session token, the mobile number, and
 * the accid and yunxinToken pair. Every field is a string copied from the response.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */
public class LoginBean implements Serializable {
    /**
     * A fixed serial version keeps a stored login readable after fields are added to the class.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * The token and yunxinToken are kept apart; each is passed only to the service that issued it.
     */
    private String token;
    private String mobile;
    private String accid;
    private String yunxinToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getYunxinToken() {
        return yunxinToken;
    }

    public void setYunxinToken(String yunxinToken) {
        this.yunxinToken = yunxinToken;
    }
}
