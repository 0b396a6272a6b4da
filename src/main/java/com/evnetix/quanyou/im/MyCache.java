/*
 * Keeps the IM account in one static field, exposed only through a setter.
 */
package com.evnetix.quanyou.im;

/**
 * IM登录后的账号缓存
 */
public class MyCache {
    private static String account;

    public static void setAccount(String account) {
        MyCache.account = account;
    }
}
