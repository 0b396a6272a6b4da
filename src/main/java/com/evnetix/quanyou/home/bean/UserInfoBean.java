/*
 * Holds a user's full profile along with the skills they offer. Each SkillsBean entry carries a
 * skill id, category name and id, hourly price, rank, order count and a list of free slots. Each
 * of those slots is a DateTimeBean that holds only a week value. role and statusMod are plain
 * values with no logic here.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户详细资料（宝贝主页），含其技能
 */
public class UserInfoBean implements Serializable {
    /**
     * userId is an int, while SearchUserInfoBean holds it as a String. Convert with String.valueOf
     * before comparing the two.
     */
    private int userId;
    private int statusMod;
    private String nickName;
    /**
     * skills is null until setSkills is called, so check for both null and isEmpty() before
     * iterating.
     */
    private List<SkillsBean> skills;
    private String sign;
    /** 0男 1女 */
    private int sex;
    /** 年龄 */
    private String birthday;
    /** 秒 */
    private long lastLoginTime;
    /** 星座 */
    private String star;
    /** 爱好 */
    private String interest;
    /** 1宝贝 */
    private int role;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatusMod() {
        return statusMod;
    }

    public void setStatusMod(int statusMod) {
        this.statusMod = statusMod;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<SkillsBean> getSkills() {
        return skills;
    }

    public void setSkills(List<SkillsBean> skills) {
        this.skills = skills;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The value is in seconds. Minutes since login are (System.currentTimeMillis() / 1000 - this)
     * / 60, so a gap of 1200 seconds gives 20.
     */
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * The field's own comment documents only the value 1, so test for 1 rather than assuming what
     * other values mean.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * 用户的一项技能
     */
    public static class SkillsBean implements Serializable {
        /**
         * The skill id is a String, the same form ManitorBabySkillBean uses for its id.
         */
        private String id;
        private String categoryName;
        private String gameCgyId;
        /** 元/小时 */
        private int price;
        private String rank;
        private int orderSum;
        private List<DateTimeBean> dateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getGameCgyId() {
            return gameCgyId;
        }

        public void setGameCgyId(String gameCgyId) {
            this.gameCgyId = gameCgyId;
        }

        /**
         * Returns a whole-number price per hour, so 2 hours at 30 gives 60 with plain int
         * arithmetic.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public int getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(int orderSum) {
            this.orderSum = orderSum;
        }

        public List<DateTimeBean> getDateTime() {
            return dateTime;
        }

        public void setDateTime(List<DateTimeBean> dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * 空闲时间
         */
        public static class DateTimeBean implements Serializable {
            /**
             * This DateTimeBean carries only week, with no begin or end time. It is not
             * interchangeable with ManitorBabySkillBean.DateTimeBean, even though the two share a
             * simple name.
             */
            private String week;

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
