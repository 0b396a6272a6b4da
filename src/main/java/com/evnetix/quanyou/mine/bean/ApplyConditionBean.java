/*
 * Holds the inputs of one verification application: a captcha, front and back ID-card images as
 * OssFileBean values, a mobile number and one string of game ids. Each setter stores its argument
 * as given, with no check for null, empty text or format. Any validation therefore has to happen
 * in the code that fills or reads the bean.
 */
package com.evnetix.quanyou.mine.bean;

import com.evnetix.quanyou.https.OssFileBean;

import java.io.Serializable;

public class ApplyConditionBean implements Serializable {
    private String captcha;//验证码
    private OssFileBean idCardFace;//身份证正面照
    private OssFileBean idCardInverse;//身份证反面照

    private String mobile;//手机号
    private String gameIds;//提交认证游戏Id串

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public OssFileBean getIdCardFace() {
        return idCardFace;
    }

    public void setIdCardFace(OssFileBean idCardFace) {
        this.idCardFace = idCardFace;
    }

    public OssFileBean getIdCardInverse() {
        return idCardInverse;
    }

    public void setIdCardInverse(OssFileBean idCardInverse) {
        this.idCardInverse = idCardInverse;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGameIds() {
        return gameIds;
    }

    public void setGameIds(String gameIds) {
        this.gameIds = gameIds;
    }
}
