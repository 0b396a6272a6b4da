/*
 * Holds one skill found by a category search. It has the skill and user ids, last-active time in
 * seconds, order count, price, nickname, sex, age text, game id and rank.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 分类中搜索到的宝贝技能
 */
public class SearchBabyBean implements Serializable {
    private String skillId;
    private String userId;
    /** 最近活跃时间，秒 */
    private long activetime;
    /**
     * This field is named orderCount, while ManitorBabySkillBean and UserInfoBean.SkillsBean use
     * orderSum. A name-based mapper must match each name exactly.
     */
    private int orderCount;
    private int price;
    private String nickName;
    /** "0"男 "1"女 */
    private String sex;
    /** 年龄 */
    private String birthday;
    private String gameId;
    private String rank;

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The value is in seconds. With now = System.currentTimeMillis() / 1000 = 1000 and an
     * activetime of 400, the user was last active 600 seconds ago.
     */
    public long getActivetime() {
        return activetime;
    }

    public void setActivetime(long activetime) {
        this.activetime = activetime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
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

    /**
     * sex is a String here, not an int. Use "1".equals(getSex()), which also handles null, because
     * == would compare references.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
