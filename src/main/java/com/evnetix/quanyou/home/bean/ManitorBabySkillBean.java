/*
 * Holds the detail of one offered skill. It has the offerer's numeric userId, nickname, sex and
 * age text, plus the skill's own id, category, rank, price, order count and good-review
 * percentage. dateTime lists free slots, each a nested DateTimeBean with week, begin and end text.
 * gameCgyId, gameId and accid are kept as plain Strings.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大神技能详情
 */
public class ManitorBabySkillBean implements Serializable {
    /**
     * userId is an int here, while HomeBabyBean and SearchBabyBean hold user ids as Strings.
     * Convert with String.valueOf before comparing the two.
     */
    private int userId;
    /** 技能id */
    private String id;
    private String nickName;
    /** 0男 1女 */
    private int sex;
    /**
     * dateTime is null until setDateTime is called, so check it before iterating.
     */
    private List<DateTimeBean> dateTime;
    /** 年龄 */
    private String birthday;
    private String categoryName;
    private String rank;
    private int price;
    /** 秒 */
    private long lastLoginTime;
    private int orderSum;
    /** 好评率，百分比 */
    private int goodEvaluate;
    private String gameCgyId;
    private String gameId;
    private String accid;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<DateTimeBean> getDateTime() {
        return dateTime;
    }

    public void setDateTime(List<DateTimeBean> dateTime) {
        this.dateTime = dateTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * The value is in seconds, so multiply by 1000L before passing it to millisecond APIs such as
     * java.util.Date. For example, 60 becomes 60000.
     */
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    /**
     * Returns a whole percentage, so 98 displays as 98% with no scaling.
     */
    public int getGoodEvaluate() {
        return goodEvaluate;
    }

    public void setGoodEvaluate(int goodEvaluate) {
        this.goodEvaluate = goodEvaluate;
    }

    public String getGameCgyId() {
        return gameCgyId;
    }

    public void setGameCgyId(String gameCgyId) {
        this.gameCgyId = gameCgyId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    /**
     * 空闲时间
     */
    public static class DateTimeBean implements Serializable {
        /**
         * week, beginTime and endTime are all text. This class neither parses them nor checks that
         * begin comes before end.
         */
        private String week;
        private String beginTime;
        private String endTime;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
