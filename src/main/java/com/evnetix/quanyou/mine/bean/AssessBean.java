/*
 * Collects one evaluation of an order as strings: order id, score, content, uploaded images, image
 * count, action and anonymity flag. Only setScore and setContent validate their input, so those
 * two calls are where incomplete input stops.
 */
package com.evnetix.quanyou.mine.bean;

import android.text.TextUtils;

import com.evnetix.quanyou.exception.CustomizException;

import java.io.Serializable;

public class AssessBean implements Serializable {
    private String imgNumber;
    private String orderId;
    private String action;
    private String score;
    private String uploadImg;
    private String anonymousFlag;//1：匿名 0 ：不匿名
    private String content;

    public String getImgNumber() {
        return imgNumber;
    }

    public void setImgNumber(String imgNumber) {
        this.imgNumber = imgNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getScore() {
        return score;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either input throws CustomizException
     * with code 1003 before the assignment. A failed call leaves the previous score in place,
     * while "0" passes.
     */
    public void setScore(String score) throws CustomizException {
        if (TextUtils.isEmpty(score)) {
            throw new CustomizException("请为宝贝打星", 1003);
        }
        this.score = score;
    }

    public String getUploadImg() {
        return uploadImg;
    }

    public void setUploadImg(String uploadImg) {
        this.uploadImg = uploadImg;
    }

    public String getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(String anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public String getContent() {
        return content;
    }

    /**
     * Applies the same rule and code 1003 as setScore but with its own message; whitespace-only
     * content such as " " is not empty and is accepted.
     */
    public void setContent(String content) throws CustomizException {
        if (TextUtils.isEmpty(content)) {
            throw new CustomizException("请输入评价内容", 1003);
        }
        this.content = content;
    }
}
