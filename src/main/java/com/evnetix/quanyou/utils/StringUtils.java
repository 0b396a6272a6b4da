/*
 * isEmpty counts null or whitespace-only text as empty. isMatcherFinded compiles the regex on
 * every call and returns false for null input.
 */
package com.evnetix.quanyou.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMatcherFinded(String regex, CharSequence input) {
        return input != null && Pattern.compile(regex).matcher(input).find();
    }
}
