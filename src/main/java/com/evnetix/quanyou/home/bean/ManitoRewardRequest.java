/*
 * Serializable carrier of three String values, action, babyUserId and gameCgyId, each set and read
 * through plain accessors.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

public class ManitoRewardRequest implements Serializable {
    private String action;
    /**
     * Kept as a String, while PayOkBean and zhifubaoOrderBean hold babyUserId and gameCgyId as
     * int, so copying between them needs a conversion.
     */
    private String babyUserId;
    private String gameCgyId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBabyUserId() {
        return babyUserId;
    }

    public void setBabyUserId(String babyUserId) {
        this.babyUserId = babyUserId;
    }

    public String getGameCgyId() {
        return gameCgyId;
    }

    public void setGameCgyId(String gameCgyId) {
        this.gameCgyId = gameCgyId;
    }
}
