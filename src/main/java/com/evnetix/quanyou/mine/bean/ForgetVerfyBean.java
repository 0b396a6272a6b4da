/*
 * Holds a response's int code, a string data value and a desc text.
 */
package com.evnetix.quanyou.mine.bean;

public class ForgetVerfyBean {

    private int code;
    private String data;//这个data键对应的是一个串串

    private String desc;
}
