/*
 * Holds one item of the skill description array, keyed by "week".
 */
package com.evnetix.quanyou.mine.bean;

/**
 * 技能描述（dateTime）JSON数组的一项
 */
public class WeekTimeBean {
    private String week;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
