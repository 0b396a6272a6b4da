/*
 * Gathers small static helpers: pixel conversion, receiver registration, status bar height, emoji
 * detection and removal, timestamp and amount parsing, and reading the skill description.
 * Unparseable numbers fall back to a default instead of throwing. containsEmoji and filterEmoji
 * share isEmoji, so what one detects the other removes.
 */
package com.evnetix.quanyou.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具方法
 */
public class AppUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Registers a receiver that only this app's own broadcasts reach: not exported from 33 on,
     * and before that guarded by the manifest's signature permission, which the app itself holds.
     */
    public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED flag constant exists only from API 33, so older versions take
        // the permission-based overload.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and the height is then 0.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 是否包含表情符号（辅助平面字符或杂项符号）
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // The loop steps by code point, so a surrogate pair is tested once as a whole, not as two
        // halves.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        // Any code point above U+FFFF counts, whatever its kind, as do U+2600–U+27BF
        // (Miscellaneous Symbols and Dingbats) and the emoji variation selector U+FE0F.
        return codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF) || codePoint == 0xFE0F;
    }

    /**
     * 秒级时间戳文本转为 年-月-日 时:分，无法解析时原样返回
     */
    public static String getDateTimeString(String seconds) {
        try {
            // The text is trimmed and multiplied by 1000 for milliseconds, e.g. " 60 " becomes
            // 60000 ms, and it is formatted in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (Exception e) {
            // Non-numeric text is returned unchanged, and a null input, whose NullPointerException
            // is caught here, returns null.
            return seconds;
        }
    }

    /**
     * 金额文本转为数字，无法解析时为0
     */
    public static float stringToFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            // Both null and non-numeric text give 0, so a caller cannot tell them apart from a
            // real zero amount.
            return 0;
        }
    }

    /**
     * 秒级时间戳距现在多久：刚刚、N分钟前、N小时前、N天前
     */
    public static String getTimeStamp(long seconds) {
        // Integer division floors the result, e.g. 90 minutes gives 1小时前 and 3000 minutes gives
        // 3000/1440 = 2天前.
        long minutes = (System.currentTimeMillis() / 1000L - seconds) / 60;
        // A timestamp in the future gives negative minutes and also falls into 刚刚.
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    /**
     * 去掉表情符号
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (!isEmoji(codePoint)) {
                // appendCodePoint writes a kept surrogate pair back whole, so the output stays
                // valid UTF-16.
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 技能描述：描述JSON数组（[{"week":"..."}]）第一项的文字，没有时为""
     */
    public static String getDesCibe(String json) {
        // Null or empty input returns "" before parsing; malformed JSON is not caught here, so the
        // parser's exception reaches the caller.
        if (json == null || json.isEmpty()) {
            return "";
        }
        JSONArray list = JSON.parseArray(json);
        if (list != null && list.size() > 0 && list.getJSONObject(0) != null) {
            String week = list.getJSONObject(0).getString("week");
            // A first item without "week" gives "" rather than null.
            return week == null ? "" : week;
        }
        return "";
    }
}
