/*
 * Date helpers for the date picker: they split a dash-separated date into integers, and read the
 * current year and today's date from the device clock in the default time zone.
 */
package com.evnetix.quanyou.widget.androidIosPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择用到的日期工具
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd"（月、日可不补零）拆成 [年, 月, 日]
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        // Each part is trimmed before parsing, so " 3" gives 3. A part that is not an integer
        // makes Integer.valueOf throw NumberFormatException, and that includes the empty part that
        // "--" produces.
        for (String part : date.split("-")) {
            list.add(Integer.valueOf(part.trim()));
        }
        return list;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
