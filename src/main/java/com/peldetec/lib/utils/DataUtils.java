/*
 * Converts epoch timestamps, mostly given in seconds, into display strings rendered in the
 * America/Los_Angeles zone, and builds relative labels such as today or yesterday, countdowns,
 * remaining-time units and elapsed "N hours" text. Language-dependent methods read
 * GlobalUtils.getLanguageType() on every call and pick English or Chinese wording from it. The
 * only mutable shared state is the pair of midnight strings, which refreshMidnights() fills in the
 * static initializer and again at the start of each method that reads them. Every SimpleDateFormat
 * is created inside the call that uses it, so no formatter instance is shared between threads.
 * Month-boundary helpers compute with Calendar in the device zone, and some then round-trip the
 * result through Los Angeles formatting.
 */
package com.peldetec.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.peldetec.lib.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * @desc 时间工具类
 */
public class DataUtils {
    private final static String SEX_NO_KNOW = "0";
    private final static String SEX_MAN = "1";
    private final static String SEX_WOMAN = "2";
    private final static String SEX_NO_KNOW_NAME = "未知";
    private final static String SEX_MAN_NAME = "男";
    private final static String SEX_WOMAN_NAME = "女";

    /**
     * These durations are in milliseconds and are used by getTimeFormatText and the today window.
     * A month is fixed at 31 days, so year is 12 * 31 * 86,400,000 = 32,140,800,000 ms, which is
     * 372 days.
     */
    private static final long minute = 60 * 1000;//1分钟
    private static final long hour = 60 * minute;//1小时
    private static final long day = 24 * hour;//1天
    private static final long month = 31 * day;//月
    private static final long year = 12 * month;//年
    /**
     * Maps the codes "0", "1" and "2" to display names. It is filled once in the static block and
     * only read afterwards.
     */
    private static final Map<String, String> SEX_PARAMS = new ArrayMap<>();

    /**
     * Holds epoch seconds as decimal text. Readers parse it back with Long.parseLong before
     * comparing.
     */
    private static String mTodayTimeSecond;
    private static String mYesterdaySecond;

    static {
        SEX_PARAMS.put(SEX_NO_KNOW, SEX_NO_KNOW_NAME);
        SEX_PARAMS.put(SEX_MAN, SEX_MAN_NAME);
        SEX_PARAMS.put(SEX_WOMAN, SEX_WOMAN_NAME);

        // Today's and yesterday's midnights, in the device's default time zone, are stored as
        // epoch-second strings. They are set here and recomputed before each use.
        refreshMidnights();
    }

    /**
     * Builds midnight of the current day by zeroing every time field, then steps back one calendar
     * day, so the gap follows Calendar's day rules rather than a fixed 86,400 seconds.
     * Locale.CHINA only affects locale-dependent fields such as the first day of the week; the
     * zone is still the default one.
     */
    private static void refreshMidnights() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mTodayTimeSecond = calendar.getTimeInMillis() / 1000 + "";
        calendar.add(Calendar.DATE, -1);// 昨天
        mYesterdaySecond = calendar.getTimeInMillis() / 1000 + "";
    }

    /**
     * Drops the last three digits of the decimal millisecond string, which for non-negative values
     * equals date.getTime() / 1000. For example, 1700000000123 becomes "1700000000". Null, or a
     * value under 1000 ms, returns 0. Integer.valueOf throws NumberFormatException once the
     * seconds exceed 2147483647.
     */
    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }

    /**
     * 获取性别文本
     */
    public static String getSexName(String sex) {
        // Returns null for any code other than the three mapped keys.
        return SEX_PARAMS.get(sex);
    }

    /**
     * 传入秒 格式转换为 MM/dd/yyyy
     */
    public static String getTimeBuySecond(String timeString) {
        // Long.parseLong throws NumberFormatException on null, empty or non-numeric input. The
        // seconds are scaled to milliseconds before formatting.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(Long.parseLong(timeString) * 1000, formatter);
    }


    /**
     * This is the long overload with the same output. getTimeFormatText calls it with milliseconds
     * already divided by 1000.
     */
    public static String getTimeBuySecond(long timeString) {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(timeString * 1000, formatter);
    }

    /**
     * 传入秒 格式转换为 MM/dd/yyyy
     */
    public static String getTimeBuyCircle(long timeString) {

        // The output is identical to getTimeBuySecond(long) for the same seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(timeString * 1000, formatter);
    }


    /**
     * 格式化时间，含时分秒
     */
    public static String formatNh(int datetime) {
        // Zero is treated as unset and yields "". Multiplying by 1000L widens to long before the
        // product, so no int overflow occurs. The " PST" suffix is literal text appended after
        // formatting.
        if (datetime == 0) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return formatter.format(new Date(datetime * 1000L)) + " PST";
    }

    /**
     * 格式化时间
     */
    public static String getTimeBuyIntCircle(int timeString) {
        // There is no zero check here, so 0 renders the epoch in Los Angeles time: "12/31/1969
        // 16:00:00 PST".
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(timeString * 1000L, formatter) + " PST";
    }

    /**
     * 传入毫秒 转换具体的小时 分钟 秒 00:00:00
     */
    public static String getTimeByInt(long timeString) {
        // The input is milliseconds, and the formatter keeps the device default zone. The result
        // is therefore the wall-clock time of that instant, not a duration. For example, 3,600,000
        // on a UTC device gives "01:00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return TimeUtils.millis2String(timeString, formatter);
    }

    /**
     * 格式化时间
     */
    public static String formatData(long millisecond) {
        // Despite the parameter name, the value is treated as seconds and multiplied by 1000. Zero
        // yields "".
        if (millisecond == 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new Date(millisecond * 1000));
    }

    /**
     * 格式化时间
     */
    public static String formathh(long millisecond) {
        // Produces the same string as formatdh for the same input.
        if (millisecond == 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new Date(millisecond * 1000)) + " PST";
    }

    /**
     * 格式化时间，含时分秒
     */
    public static String formatdh(long millisecond) {
        if (millisecond == 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new Date(millisecond * 1000)) + " PST";
    }

    /**
     * 格式化时间
     */
    public static String customFormat(long millisecond, String format, String nullDefaultStr) {
        // The caller supplies the pattern; an invalid one makes the SimpleDateFormat constructor
        // throw IllegalArgumentException. Zero returns nullDefaultStr unchanged.
        if (millisecond == 0) return nullDefaultStr;
        SimpleDateFormat f = new SimpleDateFormat(format);
        f.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return f.format(new Date(millisecond * 1000));
    }

    /**
     * 格式化时间，含天时分秒
     */
    public static String formatDayAndTime(long millisecond) {
        // This formats an instant rather than a duration, so dd is the day of month and HH is the
        // Los Angeles clock. For example, 90061 seconds is Jan 1 1970 17:01:01 PST and gives
        // "01:17:01:01". Zero returns the fixed "00:00:00:00".
        if (millisecond == 0) return "00:00:00:00";
        SimpleDateFormat format = new SimpleDateFormat("dd:HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new Date(millisecond * 1000));
    }

    /**
     * 按语言格式化时间：英文 MM/dd/yyyy HH:mm PST，其余 年月日 hh:mm
     */
    public static String formatCn(long date) {
        if (date == 0) return "";
        long millisecond = date * 1000;
        String language = GlobalUtils.getLanguageType();
        // English is chosen only when the language is exactly "en". Every other value, including
        // null or "en-US", gets the pattern with literal 年月日 characters.
        if (!FormatUtil.isNull(language) && TextUtils.equals("en", language)) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            return formatter.format(new Date(millisecond)) + " PST";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return formatter.format(new Date(millisecond));
    }

    /**
     * 短时间格式化 ：日/月 时:分
     */
    public static String formatSData(String time) {
        // Values that FormatUtil.isNull accepts give "". Anything else must parse as whole
        // seconds. Note the day-first "dd/MM" order.
        if (FormatUtil.isNull(time)) return "";
        long ms = Long.parseLong(time);
        ms = ms * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return formatter.format(new Date(ms));
    }

    /**
     * 短时间格式化 ：月/日/年
     */
    public static String formatYData(String time) {
        // Same input handling as formatSData, with output month-first, for example "07/04/2023".
        if (FormatUtil.isNull(time)) return "";
        long ms = Long.parseLong(time);
        ms = ms * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return formatter.format(new Date(ms));
    }

    /**
     * 短时间格式化 ：年-月
     */
    public static String formatMData(String time) {
        // Same input handling as formatSData, returning only the year and month, for example
        // "2023-07".
        if (FormatUtil.isNull(time)) return "";
        long ms = Long.parseLong(time);
        ms = ms * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return formatter.format(new Date(ms));
    }

    /**
     * 传入秒 转换具体的 年月日
     */
    public static String getTimeBuyIntle(long timeString, String language) {
        // Unlike the "en" checks elsewhere, this test picks Chinese only when the language
        // contains "zh", such as "zh-CN". All other languages get MM/dd/yyyy.
        if (FormatUtil.isNull(language) || !language.contains("zh")) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            return TimeUtils.millis2String(timeString * 1000, formatter);

        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(timeString * 1000, formatter);
    }

    /**
     * 传入秒 返回 MM/dd HH:mm => 12/12 10:12
     */
    public static String getTimeBuyCircleH(long timeString) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(timeString * 1000, formatter);
    }

    /**
     * 传入秒 转换为时间文本
     *
     * @param time 秒
     * @return MM/dd/yyyy，今天、昨天后附加对应文本
     */
    public static String getTimeBySecondToName(String time) {
        // Refreshed first so the labels follow the current day even when midnight has passed since
        // the class loaded.
        refreshMidnights();
        long times = Long.parseLong(time) * 1000;
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        StringBuilder sbTime = new StringBuilder(TimeUtils.millis2String(times, format));
        // The label is added when the input falls within today or yesterday. The date text is
        // formatted in Los Angeles time, while the midnights use the device zone.
        long seconds = times / 1000;
        long todaySecond = Long.parseLong(mTodayTimeSecond);
        // The window is [today's midnight, midnight + 86,400 s). Its width is fixed at day / 1000
        // = 86,400 seconds, even on days with a clock change.
        if (seconds >= todaySecond && seconds < todaySecond + day / 1000) {
            // Two spaces separate the date from the label. The label is read from the
            // application's resources through Utils.getApp().
            sbTime.append("  " + Utils.getApp().getResources().getString(R.string.today));
        } else if (seconds >= Long.parseLong(mYesterdaySecond) && seconds < todaySecond) {
            sbTime.append("  " + Utils.getApp().getResources().getString(R.string.yesterday));
        }
        return sbTime.toString();
    }

    /**
     * 距结束时间（秒）的剩余小时数
     */
    public static String getCountDownTimeByHour(String end) {
        // Subtracts current epoch seconds from the end time. Integer division truncates toward
        // zero, so 5,399 s remaining gives "1", -100 gives "0" and -3,700 gives "-1".
        long time = (Long.parseLong(end) - (new Date()).getTime() / 1000);

        return time / 3600 + "";
    }

    /**
     * 传入秒 转换为 MM/dd/yyyy HH:mm PST
     */
    public static String getTimeBySecond(String timeString) {
        long time = Long.parseLong(timeString);
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(time * 1000, formatter) + " PST";
    }

    /**
     * 传入秒 转换为 MM/dd/yyyy
     */
    public static String getTimeByCircleFormat(String timeString) {
        long time = Long.parseLong(timeString);
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(time * 1000, formatter);
    }

    /**
     * 传入秒 转换为 MM/dd/yyyy HH:mm:ss PST
     */
    public static String getTimeByDayFormat(String timeString) {
        long time = Long.parseLong(timeString);
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return TimeUtils.millis2String(time * 1000, formatter) + " PST";
    }

    /**
     * 传入秒 转换为时间文本：今天 12:22，其余 MM/dd/yyyy HH:mm PST
     */
    public static String getTimeBySecondDetailToName(String timeString) {
        // Refreshed so the today boundary matches the current device date.
        refreshMidnights();
        long time = Long.parseLong(timeString);
        time = time * 1000;
        String languageType = GlobalUtils.getLanguageType();
        StringBuilder sbTime = null;
        // Any instant at or after today's device-zone midnight, including future ones, becomes
        // "Today HH:mm" or "今天 HH:mm" with the time in Los Angeles.
        if (time >= (Long.parseLong(mTodayTimeSecond) * 1000)) {/// 今天
            if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                sbTime = new StringBuilder("Today");
            } else {
                sbTime = new StringBuilder("今天");
            }
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            sbTime.append(" " + TimeUtils.millis2String(time, formatter));
            return sbTime.toString();
        } else if (time < (Long.parseLong(mTodayTimeSecond) * 1000)) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            String t = TimeUtils.millis2String(time, formatter);
            return t + " PST";
        } else {                                                                          //  昨天
            if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                sbTime = new StringBuilder("Yesterday");
            } else {
                sbTime = new StringBuilder("昨天");
            }
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            sbTime.append(" " + TimeUtils.millis2String(time, formatter));
        }
        return sbTime.toString();
    }

    /**
     * 将Date转换成格式串
     *
     * @param date
     */
    public static String convertToYYMMDDHHMMSS(Date date) {
        // Locale.getDefault() only supplies symbols; the pattern is all digits. The zone and
        // suffix match formatdh.
        DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(date) + " PST";
    }

    /**
     * 毫秒时间戳转换为相对时间文本：日期、小时、分钟
     */
    public static String getTimeFormatText(Context context, long date) {
        // The input is milliseconds, and diff is now minus date. Branches are tried in order: more
        // than 372 days gives the full date; more than a day and less than 372 days gives the
        // first five characters, "MM/dd"; otherwise whole hours or minutes with a resource suffix.
        // A future date gives a negative diff and reaches the last string. A diff of exactly 372
        // days matches neither date branch and yields "8928" plus the hour suffix.
        String timeString;
        Date nowData = new Date();
        long diff = nowData.getTime() - date;
        if (diff > year) {
            timeString = getTimeBuySecond(date / 1000);
            // A formatted MM/dd/yyyy string is 10 characters, so both length checks pass for any
            // formatted date.
            if (!FormatUtil.isNull(timeString) && timeString.length() > 2) {
                return timeString;
            }
        }
        if (diff > day && diff < year) {
            timeString = getTimeBuySecond(date / 1000);
            if (!FormatUtil.isNull(timeString) && timeString.length() > 5) {
                return timeString.substring(0, 5);
            }
        }
        if (diff > hour) {
            timeString = diff / hour + context.getResources().getString(R.string.forum_tab_hr);
            return timeString;
        } else if (diff > minute) {
            timeString = diff / minute + context.getResources().getString(R.string.forum_tab_mins);
            return timeString;
        }
        timeString = context.getResources().getString(R.string.forum_tab_ago);
        return timeString;
    }

    /**
     * 生成提醒时间标记
     *
     * @param remindDate 提醒时间
     * @param serverDate 当前时间
     */
    public static String getRemindTime(String remindDate, String serverDate) {
        // Both arguments are epoch seconds. The difference is split into whole days, hours and
        // minutes, and only the largest nonzero unit is returned, with no space. For example,
        // 93,780 s gives "1Day"/"1天", 7,260 s gives "2Hour" and 150 s gives "2Minute". A past
        // reminder at -150 s gives "-2Minute".
        String languageType = GlobalUtils.getLanguageType();
        long serverTime = Long.parseLong(serverDate);
        long remindTime = Long.parseLong(remindDate);
        long oddTime = remindTime - serverTime;
        int d = (int) (oddTime / (24 * 3600));
        int h = (int) ((oddTime - d * 24 * 3600) / 3600);
        int m = (int) ((oddTime - d * 24 * 3600 - h * 3600) / 60);
        if (d <= 0) {
            if (h <= 0) {
                if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                    return m + "Minute";
                } else {
                    return m + "分钟";
                }
            } else {
                if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                    return h + "Hour";
                } else {
                    return h + "小时";
                }
            }
        } else {
            if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                return d + "Day";
            } else {
                return d + "天";
            }
        }

    }

    /**
     * 生成提醒时间标记
     *
     * @param remindDate 提醒时间
     */
    public static String getRemindDayTime(String remindDate) {
        // Same unit breakdown as getRemindTime, but the argument is already a duration in seconds.
        // For example, "3600" gives "1Hour" or "1小时".
        String languageType = GlobalUtils.getLanguageType();
        long remindTime = Long.parseLong(remindDate);
        long oddTime = remindTime;
        int d = (int) (oddTime / (24 * 3600));
        int h = (int) ((oddTime - d * 24 * 3600) / 3600);
        int m = (int) ((oddTime - d * 24 * 3600 - h * 3600) / 60);
        if (d <= 0) {
            if (h <= 0) {
                if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                    return m + "Minute";
                } else {
                    return m + "分钟";
                }
            } else {
                if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                    return h + "Hour";
                } else {
                    return h + "小时";
                }
            }
        } else {
            if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                return d + "Day";
            } else {
                return d + "天";
            }

        }

    }

    /**
     * 毫秒转换为 天时分，如 02天02时02分
     *
     * @param ms
     */
    public static String formatAutoTime(long ms) {

        // These locals shadow the class-level millisecond constants of the same names. Seconds are
        // discarded. For example, 93,780,000 ms is 1 day, 2 h and 3 min, giving "01天02时03分", or
        // "01Day 02Hour 03Minute  " with two trailing spaces.
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (ms - day * 24 * 60 * 60 * 1000 - hour * 60
                * 60 * 1000) / (60 * 1000);

        // Pads each part to at least two digits. Days of 100 or more print all their digits.
        String dayStr = day < 10 ? "0" + day : day + "";
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";

        String languageType = GlobalUtils.getLanguageType();
        if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
            return dayStr + "Day " + hourStr + "Hour " + minuteStr + "Minute  ";
        } else {
            return dayStr + "天" + hourStr + "时" + minuteStr + "分";
        }


    }

    /**
     * 毫秒转换为 时:分:秒
     */
    public static String formatTime(long ms) {

        // Hours do not wrap at 24. For example, 90,061,000 ms gives "25:01:01".
        long hour = ms / (60 * 60 * 1000);
        long minute = (ms - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (ms / 1000 - hour * 60 * 60 - minute * 60);

        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 10 ? "0" + second : second + "";

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * 毫秒转换为 天时
     */
    public static String formatDHTime(int ms) {

        // The int parameter caps input at 2,147,483,647 ms, about 24 days 20 hours. For example,
        // 180,000,000 ms is 2 days plus 7,200,000 ms, giving "02天02时".
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);

        String dayStr = day < 10 ? "0" + day : day + "";
        String hourStr = hour < 10 ? "0" + hour : hour + "";

        String languageType = GlobalUtils.getLanguageType();
        if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
            return dayStr + "Day " + hourStr + "Hour ";
        } else {
            return dayStr + "天" + hourStr + "时";
        }


    }


    /**
     * Returns whole days with a label, or "" when under one full day. For example, 86,399,999 ms
     * gives "".
     */
    public static String formatAutoDay(long ms) {

        long day = ms / (24 * 60 * 60 * 1000);

        String languageType = GlobalUtils.getLanguageType();
        if (day > 0) {
            if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                return day + "Day ";
            } else {
                return day + "天";
            }

        }
        return "";
    }

    /**
     * 取得月第一天
     *
     * @param starDate 开始时间
     * @return java.util.Date
     */
    public static Date getFirstDayOfMonth(long starDate) {
        // Only year, month and day are set, so the result is day 1 in the device zone at the same
        // time of day as the input.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(starDate));
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        return calendar.getTime();
    }

    /**
     * 取得月最后一天
     *
     * @param endData 结束日期
     * @return java.util.Date
     */
    public static Date getLastDayOfMonth(long endData) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(endData));
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // roll changes the date without carrying into the month, so stepping back from day 1 wraps
        // to the month's last day. For example, February 2024 gives the 29th, still at the input's
        // time of day.
        calendar.roll(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * 拿到本月月初零点
     */
    public static long getTimeOfMonthStart() {
        // Cleared fields compute as zero. The result is device-zone midnight of the first day of
        // the current month, in milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获得当月月初
     */
    public static Date getCurrentMonthStartTime() {
        // The device-zone instant for day 1 is formatted as a Los Angeles date and parsed back,
        // giving Los Angeles midnight of that date. In zones ahead of Los Angeles, an early hour
        // on day 1 can still be the previous month's last day in Los Angeles. If parsing fails,
        // the method returns null after printing the stack trace.
        Calendar c = Calendar.getInstance();
        Date now = null;
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        simpleDate.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        try {

            c.set(Calendar.DATE, 1);
            now = simpleDate.parse(simpleDate.format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * 获得当月底
     */
    public static Date getCurrentMonthEndTime() {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        simpleDate.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        Calendar c = Calendar.getInstance();
        Date now = null;
        try {

            // First day, plus one month, minus one day gives the last day of the current
            // device-zone month. It then goes through the same Los Angeles round trip as the start
            // helper.
            c.set(Calendar.DATE, 1);
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.DATE, -1);
            now = simpleDate.parse(simpleDate.format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * 当前月
     *
     * @param conditionData
     */
    public static boolean checkData(long conditionData) {

        // The input is in milliseconds. Both bounds are rebuilt from the current clock on every
        // call.
        Date monthStart = getCurrentMonthStartTime();
        Date monthEnd = getCurrentMonthEndTime();

        // The start bound is inclusive and the end covers the whole last day, compared in
        // milliseconds. A null from either helper would throw here.
        if ((conditionData >= monthStart.getTime())
                && (conditionData < monthEnd.getTime() + day)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断传入时间（秒）是否为本月
     *
     * @param strTime
     * @return java.lang.String
     */
    public static String isThisMonth(String strTime) {
        // The input is in seconds. Both it and the current time are reduced to yyyy-MM in Los
        // Angeles. If they match, a label is returned; otherwise the month text is returned, for
        // example "2023-07".
        long time = Long.parseLong(strTime);
        time = time * 1000;
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        String strFormat = format.format(date);
        String curFormat = format.format(new Date());
        if (strFormat.equals(curFormat)) {
            String language = GlobalUtils.getLanguageType();
            // The Chinese label is returned only when FormatUtil.isIdNum(language) is false and
            // the language contains "zh".
            if (FormatUtil.isIdNum(language) || !language.contains("zh")) {
                return "This Month";
            } else {
                return "本月";
            }

        } else {
            return "" + TimeUtils.millis2String(time, format);
        }
    }

    private static boolean isThisTime(long time, String pattern) {
        return false;
    }

    /**
     * 闰年判断
     *
     * @param year
     * @return boolean
     */
    public static boolean isLeapYear(int year) {
        // Applies the Gregorian rule. For example, 2000 and 2024 are leap years, and 1900 is not.
        if ((year % 400 == 0) || (year % 4 == 0 && year % 100 != 0)) {
            return true;
        }
        return false;
    }

    /**
     * @param date yyyy-MM-dd 格式的日期
     * @return 毫秒，解析失败返回 -1
     */
    public static Long timeStrToSecond(String date) {
        // Despite the name, this returns milliseconds for Los Angeles midnight of the given date,
        // and -1L when parsing fails. The formatter is lenient by default, so "2024-02-30" parses
        // as March 1.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            return sdf.parse(date).getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1L;
    }
}
