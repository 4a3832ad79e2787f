/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat in the Chinese locale
 * and the device's default time zone, creating a new formatter on each call. Parse failures become
 * 0 or an empty string instead of exceptions, and one helper clamps the current time to a fixed
 * window of years.
 */
package com.wellelor.calendar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 获取日期的类
 */
public class DateUtil {
    /**
     * 获取夹在限制之间的当前日期的long值
     * @return long
     */
    public static long getClampedNowMillis() {
        // Both bounds are local midnight; if now is before the start it returns the start, and if
        // now is after the end it returns the end.
        long startMillis = parseTime("1901-01-01", "yyyy-MM-dd");
        long endMillis = parseTime("2050-01-01", "yyyy-MM-dd");
        long currentMillis = System.currentTimeMillis();
        if (currentMillis >= startMillis && currentMillis <= endMillis)
            return currentMillis;
        if (currentMillis < startMillis) {
            return startMillis;
        }
        return endMillis;
    }

    /**
     * 将毫秒数格式化为日期字符串
     *
     * @param timeMillis 时间的毫秒数
     * @param format 时间的格式（可以是yyyyMMdd,yyyy-MM-dd等）
     * @return String
     */
    public static String formatTime(long timeMillis, String format) {
        // Uses the default time zone, so the same millis can format to different dates on devices
        // set to different zones.
        final Date date = new Date(timeMillis);
        final SimpleDateFormat formatter = new SimpleDateFormat(format,
                java.util.Locale.CHINA);
        return formatter.format(date);
    }

    /**
     * 将日期的字符串转换成long
     *
     * @param time 字符串时间（可以是yyyyMMdd,yyyy-MM-dd等）
     * @return long
     */
    public static long parseTime(String time, String dateFormat) {
        final SimpleDateFormat format = new SimpleDateFormat(dateFormat,
                Locale.CHINA);

        try {
            final Date date = format.parse(time);
            LogUtil.logInfo("time = " + time + " ==> " + date.getTime());
            return date.getTime();
        } catch (ParseException e) {
            // Text that cannot be parsed gives 0, which is also the epoch value itself.
            return 0;
        }
    }

    /**
     * 将日期的字符串转换成另一种格式
     *
     * @param oldDate 字符串时间（可以是yyyyMMdd,yyyy-MM-dd等）
     * @param oldFormat 原字符串时间的格式
     * @param newFormat 转换向的格式
     * @return String
     */
    public static String reformatTime(String oldDate, String oldFormat, String newFormat) {
        final SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldFormat, Locale.CHINA);

        try {
            final Date date = oldDateFormat.parse(oldDate);
            final SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormat, Locale.CHINA);
            LogUtil.logInfo("time = " + oldDate + " ==> " + newDateFormat.format(date));
            return newDateFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 将毫秒数转换成天数
     *
     * @param timeMillis 时间的毫秒数
     * @return int
     */
    public static int millisToDays(long timeMillis) {
        // The 86,400,000 millis in a day fit in an int, and division truncates toward zero:
        // 129,600,000 gives 1, and any value within one day of the epoch, on either side, gives 0.
        // The count is in UTC days from the epoch.
        return (int) (timeMillis / (24 * 60 * 60 * 1000));
    }
}
