/*
 * Converts an int to Chinese numerals. The public method handles zero and the sign. The long
 * overload splits the value into four-digit groups for 亿, 万 and ones, and formatSection spells
 * each group with 千, 百 and 十, with 零 inserted for gaps.
 */
package com.evnetix.quanyou.utils;

/**
 * 数字格式化：整数转为中文数字
 */
public class NumberFormatUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /**
     * 整数转中文数字，如 3 为"三"，12 为"十二"，105 为"一百零五"，负数前加"负"
     */
    public static String formatInteger(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            // Widening to long before negating keeps Integer.MIN_VALUE from overflowing.
            return "负" + formatInteger(-(long) number);
        }
        return formatInteger((long) number);
    }

    /**
     * Groups are walked from 亿 down. zero is set when an all-zero group follows written text, so
     * the next nonzero group gets 零: 100000005 gives 一亿, then 零, then 五.
     */
    private static String formatInteger(long number) {
        StringBuilder result = new StringBuilder();
        boolean zero = false;
        for (int section = SECTIONS.length - 1; section >= 0; section--) {
            long unit = (long) Math.pow(10000, section);
            int part = (int) (number / unit % 10000);
            if (part == 0) {
                zero = result.length() > 0;
                continue;
            }
            // A group below 1000 after a higher group also needs 零: 10005 gives 一万, then 零五.
            if (zero || (result.length() > 0 && part < 1000)) {
                result.append(DIGITS[0]);
            }
            result.append(formatSection(part)).append(SECTIONS[section]);
            zero = false;
        }
        // 十几 不读作 一十几
        if (result.length() > 1 && result.charAt(0) == '一' && result.charAt(1) == '十') {
            // Only the very start is trimmed, so 100010 becomes 十万零一十 and the inner 一十 stays.
            result.deleteCharAt(0);
        }
        return result.toString();
    }

    /**
     * 1 到 9999 之间的数
     */
    private static String formatSection(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // zero is set only after a digit is written, so leading zeros add nothing and trailing
        // zeros never add 零: 1010 gives 一千零一十.
        for (int i = 3; i >= 0; i--) {
            int digit = part / (int) Math.pow(10, i) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
