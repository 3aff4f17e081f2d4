/*
 * Turns a timestamp in seconds into a short weekday name in Chinese or English.
 */
package com.peldetec.lib.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class CalendarUtils {

    private static final String[] WEEK_ZH = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_EN = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * 秒级时间戳是星期几(洛杉矶时间, 与 DataUtils 一致); 语言含 zh 时为中文
     */
    public static String getWhatDay(long seconds, String language) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));
        calendar.setTimeInMillis(seconds * 1000);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes both arrays;
        // seconds 0 falls on Wednesday in Los Angeles, giving "Wed", and a null language gives
        // English.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        boolean zh = !FormatUtil.isNull(language) && language.contains("zh");
        return zh ? WEEK_ZH[day] : WEEK_EN[day];
    }
}
