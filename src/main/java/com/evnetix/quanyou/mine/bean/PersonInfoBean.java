/*
 * Holds the editable profile: nickname, star, birthday, sign, interest, sex and statusMod. The
 * string fields stay null when the response leaves them out, and the two ints become 0. It is a
 * plain carrier with no checks, so any value is accepted as given.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 个人资料（user_base_info，带userId；user_edit的返回）
 */
public class PersonInfoBean implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized copies of the profile readable.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String nickName;
    private String star;
    private String birthday;
    /**
     * statusMod and sex are ints, so a missing value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int statusMod;
    private int sex;
    private String sign;
    private String interest;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getStatusMod() {
        return statusMod;
    }

    public void setStatusMod(int statusMod) {
        this.statusMod = statusMod;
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

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
