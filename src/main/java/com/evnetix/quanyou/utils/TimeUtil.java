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
            return format("yyyy-MM-dd HH:mm", Long.parseLong(seconds.trim()) * 1000L);
        } catch (Exception e) {
            return seconds;
        }
    }
}
