package com.evnetix.quanyou.exception;

/**
 * 自定义异常：错误码和错误信息
 */
public class CustomizException extends Exception {
    private int errorCode;
    private String errorMsg;

    public CustomizException(String msg, int code) {
        super(msg);
        this.errorMsg = msg;
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
