/*
 * A Serializable holder for a skill card sent in chat: skill id, rank, game name, image URL,
 * price, game URL and user id, all stored as strings behind plain getters and setters with no
 * validation.
 */
package com.netease.nim.uikit.seesion_logic;

import java.io.Serializable;

/**
 * 聊天中的技能卡片
 */
public class SkillBean implements Serializable {
    /**
     * A fixed serialVersionUID, so Java serialization does not derive one from the class shape;
     * changing it would make previously serialized cards unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String skillId;
    private String rank;
    private String gameName;
    private String imgUrl;
    /**
     * Price is kept as text, so no number format is enforced here.
     */
    private String price;
    private String gameUrl;
    private String userid;

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
