/*
 * Formats, parses and compares dates, builds date strings from separate parts, and turns epoch
 * seconds or date strings into relative or Chinese-style descriptions. Each pattern-based
 * formatting call obtains its SimpleDateFormat from a per-pattern cache, so one instance per
 * pattern is reused across calls. Parsing of free-form strings goes through the utilcode TimeUtils
 * library, using its default pattern where none is passed. The description methods compare a
 * timestamp against midnight boundaries derived from the current time and pick a format per range.
 */
package com.gallabex.park.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.gallabex.park.R;
import com.gallabex.park.system.AppContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeUtil {
    // 日期格式
    public static final String FORMAT_YYYYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_MMDD = "MM-dd";
    public static final String FORMAT_MMDD_SPRIT = "MM/dd";
    public static final String FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String FORMAT_YYYYMM = "yyyy-MM";
    public static final String FORMAT_YYYYMMDD_HHMM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MD_CHINESE = "M月d日";
    public static final String FORMAT_YYYYMMDD_CHINESE = "yyyy年MM月dd日";
    public static final String FORMAT_HHMM = "HH:mm";
    public static final String YESTERDAY = "昨天";
    public static final String FORMAT_HHMM12 = "a HH:mm";
    public static final String FORMAT_YYYYMMDD_HHMM12_CHINESE = "yyyy年MM月dd日 a HH:mm";
    public static final String FORMAT_MD_HHMM12_CHINESE = "M月d日 a HH:mm";

    /**
     * Cache keyed by pattern string; entries are created on first request and never removed, so
     * every later request for that pattern returns the same instance.
     */
    private static final Map<String, SimpleDateFormat> DATE_FORMAT_MAP = new HashMap<>();

    public static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static SimpleDateFormat getDateFormat() {
        return getDateFormat(FORMAT_YYYYMMDD_HHMMSS);
    }

    /**
     * Lazily builds a Locale.CHINA formatter for a pattern, stores it, and returns the cached one
     * on later calls, so callers share it and must not change its settings.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        SimpleDateFormat dateFormat = DATE_FORMAT_MAP.get(pattern);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            DATE_FORMAT_MAP.put(pattern, dateFormat);
        }
        return dateFormat;
    }

    /**
     * 日期按指定格式转成字符串
     */
    public static String formatDate(Date date, String pattern) {
        try {
            return TimeUtils.date2String(date, getDateFormat(pattern));
        } catch (Exception ex) {
            AppLogUtil.e(ex);
        }
        return null;
    }

    /**
     * Formats and re-parses with the same format, so fields not in its pattern are dropped; with
     * "yyyy-MM-dd" a time of 14:35 comes back as midnight of that day. Any exception is logged and
     * yields null.
     */
    public static Date dateToDate(Date date, DateFormat dateFormat) {
        try {
            return dateFormat.parse(dateFormat.format(date));
        } catch (Exception ex) {
            AppLogUtil.e(ex);
        }
        return null;
    }

    /**
     * 日期字符串按指定格式转成字符串
     */
    public static String formatString(String strDate, String pattern) {
        try {
            Date date = TimeUtils.string2Date(strDate);
            return TimeUtils.date2String(date, getDateFormat(pattern));
        } catch (Exception ex) {
            AppLogUtil.e(ex);
        }
        return null;
    }

    /**
     * Both strings are parsed with the same cached pattern and compared as epoch millis, giving 1,
     * -1 or 0 like a comparator.
     */
    public static int compare(String time1, String time2, String format) {
        long timeValue1 = TimeUtils.string2Millis(time1, getDateFormat(format));
        long timeValue2 = TimeUtils.string2Millis(time2, getDateFormat(format));
        if (timeValue1 > timeValue2) {
            return 1;
        }
        if (timeValue1 < timeValue2) {
            return -1;
        }
        return 0;
    }

    //拼接yyyy-MM-dd HH:mm
    public static String connectDate(String date, String month, String day, String hour, String min) {
        return date + "-" + month + "-" + day + " " + hour + ":" + min;
    }

    public static String connectDate(String year, String month, String day) {
        return year + "-" + month + "-" + day;
    }

    public static String connectDateCN(String year, String month, String day) {
        return year + "年" + month + "月" + day + "日";
    }

    /**
     * Joins with a hyphen, not a space, between the date and the time part.
     */
    public static String connectDate(String date, String hhmm) {
        return date + "-" + hhmm;
    }

    /**
     * 获取时间描述（今天显示时:分，昨天显示“昨天”，今年显示月日，其余显示年月日）
     *
     * @param sec 1970到现在的秒数
     * @return 时间描述
     */
    public static String getTimeStr(long sec) {
        // Zero or negative seconds give an empty string; the value is scaled to millis because
        // Calendar works in milliseconds.
        if (sec <= 0) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sec * 1000);
        Date date = calendar.getTime();

        //当前时间
        Calendar now = Calendar.getInstance();

        //当天23:59
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        // Seconds and millis keep their current values, so this boundary is today at 23:59 plus
        // the present seconds; later timestamps, including future days, show the full Chinese
        // date.
        if (now.before(calendar)) return getDateFormat(FORMAT_YYYYMMDD_CHINESE).format(date);

        //当天0点
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Any time from today's midnight through the 23:59 boundary shows only hours and minutes.
        if (now.before(calendar)) return getDateFormat(FORMAT_HHMM).format(date);

        //昨天0点
        now.add(Calendar.DAY_OF_MONTH, -1);
        // Stepping back one day from today's midnight gives yesterday's midnight; anything between
        // it and today's midnight reads as yesterday.
        if (now.before(calendar)) return YESTERDAY;

        //本年第一天
        now.add(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.DAY_OF_MONTH, 1);
        // The day is moved forward to today again first, so this boundary is the start of the
        // current year.
        now.set(Calendar.MONTH, 0);
        // Times earlier than yesterday but within this year show month and day only; anything
        // before the first moment of the year falls through to the full year-month-day form.
        if (now.before(calendar)) return getDateFormat(FORMAT_MD_CHINESE).format(date);
        return getDateFormat(FORMAT_YYYYMMDD_CHINESE).format(date);
    }

    /**
     * 今天 昨天 日期
     *
     * @param sec 1970到现在的秒数
     * @return 时间描述
     */
    public static String getChatTimeStr(long sec) {
        // Non-positive seconds yield an empty string; seconds are multiplied by 1000 to set the
        // Calendar.
        if (sec <= 0) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sec * 1000);
        Date date = calendar.getTime();

        //当前时间
        Calendar now = Calendar.getInstance();

        // Any timestamp not strictly before the current instant, including exactly now, shows the
        // full Chinese date with no time.
        if (!now.after(calendar)) return getDateFormat(FORMAT_YYYYMMDD_CHINESE).format(date);

        //当天0点
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Earlier today shows the Locale.CHINA am/pm marker followed by 24-hour HH:mm, not a
        // 12-hour clock.
        if (now.before(calendar)) return getDateFormat(FORMAT_HHMM12).format(date);

        //昨天0点
        now.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's times get the yesterday label prefixed to the same am/pm time string.
        if (now.before(calendar))
            return YESTERDAY + " " + getDateFormat(FORMAT_HHMM12).format(date);

        //本年第一天
        now.add(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        // Same year-start boundary as getTimeStr: this year shows month, day and time; older times
        // add the year.
        if (now.before(calendar))
            return getDateFormat(FORMAT_MD_HHMM12_CHINESE).format(date);
        return getDateFormat(FORMAT_YYYYMMDD_HHMM12_CHINESE).format(date);
    }

    /**
     * Describes how long ago a default-pattern date string was, using string resources. Example:
     * 5400 seconds is not under 60; 5400/60 = 90 minutes, not under 60; 90/60 = 1 hour, under 24,
     * so the hour string with 1 is returned.
     */
    public static String transformTime(String dateStr) {
        Date dateNow = new Date(System.currentTimeMillis());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(dateStr));

        // Integer division truncates, so 119 seconds counts as 1 minute after the next division.
        long diff = (dateNow.getTime() - calendar.getTimeInMillis()) / 1000;
        // Future or identical times are clamped to one second so they show as a seconds value,
        // never zero or negative.
        if (diff <= 0) {
            diff = 1;
        }

        if (diff < 60) {
            return AppContext.getApplication().getString(R.string.time_second, diff);
        }
        diff = diff / 60;
        if (diff < 60) {
            return AppContext.getApplication().getString(R.string.time_min, diff);
        }
        diff = diff / 60;
        if (diff < 24) {
            return AppContext.getApplication().getString(R.string.time_hour, diff);
        }
        diff = diff / 24;
        // Up to and including 7 whole days uses the day string; 8 or more falls back to a
        // yyyy-MM-dd HH:mm rendering of the input.
        if (diff <= 7) {
            return AppContext.getApplication().getString(R.string.time_day, diff);
        }
        return formatString(dateStr, TimeUtil.FORMAT_YYYYMMDD_HHMM);
    }

    public static String getWeekOfDate() {
        return getWeekOfDate(null);
    }

    /**
     * A null date uses the current time. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
     * subtracting one indexes WEEK_DAYS, which starts with Sunday.
     */
    public static String getWeekOfDate(Date date) {
        Calendar ca = Calendar.getInstance();
        if (date != null) ca.setTime(date);
        int index = ca.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) index = 0;
        return WEEK_DAYS[index];
    }

    /**
     * Reads the current hour 0–23: hours 7–12 give the 上午 label, 13–18 give 下午, and every other
     * hour, including 0–6, gives 晚上.
     */
    public static String getMorning() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
        int time = Integer.parseInt(dateFormat.format(date));
        String morning = "晚上";
        if ((time > 6) && (time <= 12)) {
            morning = "上午";
        } else if ((time > 12) && (time <= 18)) {
            morning = "下午";
        }
        return morning;
    }

}
