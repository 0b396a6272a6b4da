/*
 * Holds one game category from the category list. id is the category's ID and gameId the game's
 * ID; select is only a local flag for the picking screen.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 游戏分类（category_get 的一项）：id 为分类ID（技能的gameCgyId），gameId 为游戏ID（游戏图片的key），
 * select 为本地的选中标记
 */
public class ApplyGameBean implements Serializable {
    private int id;//分类ID
    private int gameId;//游戏ID
    private String gameName;//游戏名
    private boolean select;//是否选中

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The flag is kept only in this object; when the list is reloaded from the server it starts as
     * false.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
