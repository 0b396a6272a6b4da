package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 筛选页中的一个游戏
 */
public class BabySelectBean implements Serializable {
    private String gameId;
    private String gameName;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
