/*
 * Gregorian date helpers: a leap-year test, month lengths, and the Chinese weekday name for a
 * millisecond timestamp.
 */
package com.wellelor.calendar.lunar;

import java.util.Calendar;

public class SolarDateUtil {
  
  /**
   * 判断是否为闰年
   */
  public static boolean isLeapYear(int year) {
    boolean leap;
    // Century years are leap only when divisible by 400. For example, 2100 % 400 = 100, so 2100 is
    // not a leap year.
    if (year % 100 == 0) {
      leap = (year % 400 == 0);
    } else {
      leap = (year % 4 == 0);
    }
    return leap;
  }

  /**
   * 根据年月获取该月的天数
   * @param year
   * @param month
   * @return
   */
  public static int daysInMonth(int year, int month) {
      int days;
      switch (month) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12:
          days = 31;
          break;
      case 2:
          days = isLeapYear(year) ? 29 : 28;
          break;
      case 4:
      case 6:
      case 9:
      case 11:
          days = 30;
          break;
      default:
          // A month outside 1–12 yields 0 days rather than an error.
          days = 0;
          break;
      }
      return days;
  }

  /**
   * 获取指定时间是星期几
   */
  public static String getWeekName(long date) {
      // Calendar.getInstance uses the device's default time zone, so the weekday is the local one.
      // For example, DAY_OF_WEEK 4 maps to weekNames[3], "星期三".
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(date);
      int week = cal.get(Calendar.DAY_OF_WEEK);
      // DAY_OF_WEEK starts at 1, the array index at 0
      week -= 1;
      return weekNames[week];
  }

  // 星期名称
  public static String[] weekNames = { "星期日", "星期一", "星期二",
          "星期三", "星期四", "星期五", "星期六" };

}
