/*
 * Converts between lunar month and day numbers and their Chinese names, and between Gregorian and
 * lunar dates, through the lunar library, where a negative month number marks a leap month. The
 * short methods hold the logic, and the get-prefixed and other alias methods only forward to them.
 * parseMonth and parseDay accept both digits and names, and lunarToSolar clamps the day to the
 * month length before rolling any surplus forward.
 */
package com.wellelor.calendar.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Arrays;

/**
 * 农历的月名、日名、闰月与公历互换
 */
public class LunarFormat {
    private static final String[] monthNames = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "冬月", "腊月"};
    private static final String[] dayNames = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * 该年的闰月，无闰月为0
     */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    public static int getLeapMonthOfYear(int year) {
        return leapMonth(year);
    }

    /**
     * 该年闰月的天数，无闰月为0
     */
    public static int leapMonthDays(int year) {
        int leap = leapMonth(year);
        // The library addresses a leap month by its negative number, so 2023's leap second month
        // is month -2, which has 29 days.
        return leap == 0 ? 0 : LunarMonth.fromYm(year, -leap).getDayCount();
    }

    public static String getLeapMonthName(int month) {
        return "闰" + monthName(month);
    }

    /**
     * 1-12 对应 正月..腊月
     */
    public static String monthName(int month) {
        return month >= 1 && month <= 12 ? monthNames[month - 1] : "";
    }

    public static String getLunarMonthName(int month) {
        return monthName(month);
    }

    /**
     * 1-30 对应 初一..三十
     */
    public static String dayName(int day) {
        return day >= 1 && day <= 30 ? dayNames[day - 1] : "";
    }

    public static String getLunarDayName(int day) {
        return dayName(day);
    }

    /**
     * 数字或月名转为1-12，"闰"不计，无法识别为-1
     */
    public static int parseMonth(String month) {
        // Stripping 闰 lets 闰四月 parse as 4; a null argument throws NullPointerException at replace.
        return parse(month.replace("闰", ""), 12, monthNames);
    }

    public static int monthNumber(String month) {
        return parseMonth(month);
    }

    /**
     * 数字1-31或日名转为日数，无法识别为-1
     */
    public static int parseDay(String day) {
        // Digits up to 31 are accepted, although the day names stop at 三十.
        return parse(day, 31, dayNames);
    }

    public static int dayNumber(String day) {
        return parseDay(day);
    }

    private static int parse(String text, int max, String[] names) {
        // At most nine digits keep parseInt inside int range. Longer digit strings fall through to
        // the name search and give -1, and 0 is also rejected as -1.
        if (text.matches("\\d{1,9}")) {
            int number = Integer.parseInt(text);
            return number >= 1 && number <= max ? number : -1;
        }
        int index = Arrays.asList(names).indexOf(text);
        return index < 0 ? -1 : index + 1;
    }

    /**
     * 公历转农历，返回 "年-月-日"，闰月只给月数
     */
    public static String toLunarDate(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // abs drops the leap sign, so 2023-03-22, which is 闰二月初一, reads 2023-2-1 just like the
        // regular month.
        return lunar.getYear() + "-" + Math.abs(lunar.getMonth()) + "-" + lunar.getDay();
    }

    public static String solarToLunar(int year, int month, int day) {
        return toLunarDate(year, month, day);
    }

    /**
     * 农历转公历 "yyyy-MM-dd"。该年闰月不是此月时按本月算，超出月末的日顺延到下月。
     */
    public static String lunarToSolar(int year, int month, int day, boolean leap) {
        // The leap month is chosen only when the year's leap month equals the requested month;
        // 2024 has none, so 二月初一 with the flag set still gives 2024-03-10.
        int m = leap && leapMonth(year) == month ? -month : month;
        // A day past the month end is clamped to the last day, and the surplus is added as
        // Gregorian days: 2024 四月 has 29 days, so day 30 becomes 四月廿九 plus 1, which is 2024-06-06.
        int last = Math.min(day, LunarMonth.fromYm(year, m).getDayCount());
        return Lunar.fromYmd(year, m, last).getSolar().next(day - last).toYmd();
    }
}
