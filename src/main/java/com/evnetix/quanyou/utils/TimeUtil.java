/*
 * Formats epoch times for display with Locale.CHINA patterns in the device's default time zone.
 * Most methods take milliseconds; timeFormat5, getDateToString and StringToFomart1 take seconds.
 */
package com.evnetix.quanyou.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具，参数为毫秒
 */
public class TimeUtil {

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 一天中的小时（0-23）
     */
    public static int getHour(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 时:分
     */
    public static String getTimeShort(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * 月-日
     */
    public static String getStringFromTime1(long millis) {
        return format("MM-dd", millis);
    }

    /**
     * 年-月-日
     */
    public static String StringToFomart(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 秒级时间戳文本转为 年-月-日 时:分，无法解析时原样返回
     */
    public static String timeFormat5(String seconds) {
        try {
            // Any failure, such as non-numeric text or a null argument, returns the argument as it
            // was given.
            return format("yyyy-MM-dd HH:mm", Long.parseLong(seconds.trim()) * 1000L);
        } catch (Exception e) {
            return seconds;
        }
    }

    /**
     * 秒级时间戳转为 年-月-日 时:分
     */
    public static String getDateToString(int seconds) {
        // Multiplying by 1000L widens to long first, so a large seconds value does not overflow
        // int.
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /**
     * 下单时间：返回"显示文字,开始时间(秒)"。isNow时为"现在"与stamp；否则开始时间为stamp所在整点后minutes分钟
     */
    public static String StringToFomart1(String stamp, int minutes, boolean isNow) {
        // A non-numeric stamp throws NumberFormatException to the caller.
        long seconds = Long.parseLong(stamp);
        if (isNow) {
            return "现在," + seconds;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time is cut back to the start of its hour, then the minutes are added: a stamp at
        // 10:37 with minutes 90 gives a start of 11:30. The display text and the start in seconds
        // are joined by a comma.
        long begin = calendar.getTimeInMillis() / 1000L + minutes * 60L;
        return format("MM月dd日 HH:mm", begin * 1000L) + "," + begin;
    }

    /**
     * 下单时间：年-月-日 时:分
     */
    public static String getTimeShort1(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 服务开始时间：月日 时:分
     */
    public static String getTimeShort2(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }
}
