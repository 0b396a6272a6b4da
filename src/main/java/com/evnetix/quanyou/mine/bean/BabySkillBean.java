/*
 * Holds one skill of a 宝贝 as strings, ready to be posted field by field. Three of the setters
 * check for a required value and throw CustomizException instead of storing an empty one. equals
 * and hashCode depend only on id, so an edited copy matches the original in a list.
 */
package com.evnetix.quanyou.mine.bean;

import android.text.TextUtils;

import com.evnetix.quanyou.exception.CustomizException;

import java.io.Serializable;

/**
 * 宝贝的一项技能。技能的添加、修改按字段名提交这里的String字段（空的不提交）。
 * 必填项为空时 set 方法抛出 CustomizException（错误码 1004），信息用于提示。
 */
public class BabySkillBean implements Serializable {
    private String id;//技能ID
    private String gameCgyId;//游戏分类ID
    private String categoryName;//游戏名
    private String price;//价格，单位：元/小时
    private String rank;//段位
    private String dateTime;//技能描述，[{"week":"..."}]
    private String url;//本地刚选的技能图片路径
    private String orderSum;//接单次数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameCgyId() {
        return gameCgyId;
    }

    /**
     * Call order matters for the user: the first setter that throws stops the form, and its
     * message is the one the user sees.
     */
    public void setGameCgyId(String gameCgyId) throws CustomizException {
        if (TextUtils.isEmpty(gameCgyId)) {
            throw new CustomizException("请选择技能", 1004);
        }
        this.gameCgyId = gameCgyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) throws CustomizException {
        // Only the exact text "0" is refused; "0.0" or "00" passes and is stored.
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            throw new CustomizException("请输入价格", 1004);
        }
        this.price = price;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) throws CustomizException {
        if (TextUtils.isEmpty(rank)) {
            throw new CustomizException("请输入段位", 1004);
        }
        this.rank = rank;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    /**
     * 同一技能（id相同）的两份数据相等，修改后的技能在列表里替换原来的一项
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        BabySkillBean other = (BabySkillBean) obj;
        // With a null id, two beans are equal only when they are the same instance; e.g. two new
        // skills not yet saved never match each other.
        return id != null && id.equals(other.getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because null-id beans are
        // never equal to other beans.
        return id == null ? 0 : id.hashCode();
    }
}
