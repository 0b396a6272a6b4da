// Stand-in for NetEase IM UIKit (com.netease.nim.uikit.common.util.string) StringUtil.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}
