/*
 * Holds one skill offering shown in a home category: the offerer's id and nickname, an integer
 * price, and the id of the skill entry. category tells online, offline and board-game offerings
 * apart.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 首页分类中的一个宝贝（一项技能）
 */
public class HomeBabyBean implements Serializable {
    private String userId;
    private int price;
    private String nickName;
    /** 0线上 1线下 2桌游 */
    private int category;
    /**
     * userSkillId names this particular skill entry, while userId names the person offering it.
     * The two ids are not interchangeable.
     */
    private String userSkillId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getUserSkillId() {
        return userSkillId;
    }

    public void setUserSkillId(String userSkillId) {
        this.userSkillId = userSkillId;
    }
}
