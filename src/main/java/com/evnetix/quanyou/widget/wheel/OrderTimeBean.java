/*
 * Serializable holder for an order time picked in OderTimeDialog: the day, hour and minute text,
 * their wheel positions, and a length in hours. The confirm handler there fills every field except
 * currentTime.
 */
package com.evnetix.quanyou.widget.wheel;

import java.io.Serializable;

public class OrderTimeBean  implements Serializable {

    private long currentTime;
    /**
     * Position on the day wheel: 0 for the first day, 1 and 2 for the next two.
     */
    private int dIndex;
    /**
     * Position on the hour wheel, counted in the hour list built for the chosen day, so the same
     * index means different hours on different days.
     */
    private int hIndex;
    /**
     * Position on the minute wheel, not a minute count; minit holds the displayed text.
     */
    private int sMints;
    private String day;

    private String hour;
    private String minit;
    /**
     * Duration in hours taken from the duration wheel, 1 to 11.
     */
    private int times;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getdIndex() {
        return dIndex;
    }

    public void setdIndex(int dIndex) {
        this.dIndex = dIndex;
    }

    public int gethIndex() {
        return hIndex;
    }

    public void sethIndex(int hIndex) {
        this.hIndex = hIndex;
    }

    public int getsMints() {
        return sMints;
    }

    public void setsMints(int sMints) {
        this.sMints = sMints;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinit() {
        return minit;
    }

    public void setMinit(String minit) {
        this.minit = minit;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
