/*
 * Holds one user found by a nickname search. It has the user id, age text, nickname, sex, sign
 * line, last login time, and gamePhoto as a single joined string.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 按昵称搜索到的用户
 */
public class SearchUserInfoBean implements Serializable {
    private String userId;
    /** 年龄 */
    private String birthday;
    private String nickName;
    /** 0男 1女 */
    private int sex;
    private String sign;
    /** 秒 */
    private long lastLoginTime;
    /** 逗号分隔 */
    private String gamePhoto;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Split with split(","): "a,b" yields two entries, but an empty string yields one empty
     * element. Filter out blanks and check for null before loading the entries.
     */
    public String getGamePhoto() {
        return gamePhoto;
    }

    public void setGamePhoto(String gamePhoto) {
        this.gamePhoto = gamePhoto;
    }
}
