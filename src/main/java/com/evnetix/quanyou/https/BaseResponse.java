/*
 * Models the server reply envelope, holding code, data and desc as Strings.
 */
package com.evnetix.quanyou.https;

/**
 * 服务器返回的外层结构 {"code","data","desc"}
 */
public class BaseResponse {
    private String code;
    /**
     * data is a String, so any nested object arrives as text. It needs a second parse into a bean
     * such as CouponBeanList.
     */
    private String data;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
