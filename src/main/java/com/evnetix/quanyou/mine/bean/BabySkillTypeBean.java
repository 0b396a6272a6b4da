/*
 * Holds one skill type for display: a name plus a gameId. When local is true, gameId is an app
 * image resource ID rather than a server game ID.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 技能类型：local 为true时 gameId 是本地图片的资源ID
 */
public class BabySkillTypeBean implements Serializable {
    private int gameId;
    private String categoryName;
    /**
     * Defaults to false, so gameId counts as a server value unless set.
     */
    private boolean local;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
