/*
 * Static helpers that turn stored date strings and cursor columns into display text.
 * formatSolarDate and formatLunarDate build Chinese-labelled descriptions of a Gregorian or a
 * lunar date. formatDate goes the other way: it produces a "yyyy-MM-dd 00:00:00" Gregorian string
 * from Gregorian parts or from Chinese lunar month and day names. The cursor helpers replace null
 * or empty column values with "".
 */
package com.wellelor.calendar.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.wellelor.calendar.lunar.LunarCalendar;
import com.wellelor.calendar.lunar.LunarFormat;
import com.wellelor.calendar.lunar.SolarDateUtil;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.util.LogUtil;
import com.wellelor.calendar.util.NumberUtil;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.List;

public class CalendarFormatter {
	
  public static String formatSolarDate(String dateTime) {
    StringBuilder sb = new StringBuilder();
    // Input must be "yyyy-MM-dd HH", hour included. The result is "公历yyyy年MM月dd日、HH时、" followed by
    // the weekday name for the parsed time.
    sb.append(DateUtil.reformatTime(dateTime, "yyyy-MM-dd HH", "公历yyyy年MM月dd日、HH时、"));
    sb.append(SolarDateUtil.getWeekName(DateUtil.parseTime(dateTime, "yyyy-MM-dd HH")));

    return sb.toString();
  }

  public static String padZero(String str) {
    String padded = str;
    // Only a one-character string is padded, for example "7" becomes "07". Longer or empty strings
    // are returned unchanged.
    if (padded.length() == 1) {
      padded = "0" + padded;
    }
    return padded;
  }

  public static String getGregorianDateTime(Cursor cursor) {
    return getStringColumn(cursor, "GregorianDateTime");
  }

  public static String getStringWithCommas(Cursor cursor, String columnName) {
    String date = cursor.getString(cursor.getColumnIndex(columnName));
    if (!TextUtils.isEmpty(date)) {
      // Spaces become commas, for example "a b c" becomes "a,b,c". A null or empty column yields
      // "".
      date = date.replace(" ", ",");
    }
    return TextUtils.isEmpty(date) ? "" : date;
  }

  public static String formatLunarDate(String lunarDateStr, String gzYear, String monthName, boolean isLunar) {

    String lunarDate = "";
    if (!TextUtils.isEmpty(lunarDateStr)) {
      // lunarDateStr must hold three '-'-separated parts. Fewer parts throw an
      // ArrayIndexOutOfBoundsException here.
      String[] arr = lunarDateStr.split("-");
      int year = NumberUtil.parseIntSafe(arr[0]);
      int month = NumberUtil.parseIntSafe(arr[1]);
      int day = NumberUtil.parseIntSafe(arr[2]);
      LunarDate lunarCalendar = new LunarDate(year, month, day);

      // When the month reported by LunarDate is larger than the parsed month, the year used for
      // the month-length and leap-month lookups below is reduced by one.
      if (lunarCalendar.getMonth() > month) {
        year -= 1;
      }

      StringBuilder sb = new StringBuilder();
      sb.append("农历" + gzYear + "(");
      // Only the second character of gzYear is passed to getZodiacAnimal, so gzYear needs at least
      // two characters.
      sb.append(LunarCalendar.getZodiacAnimal(gzYear.substring(1, 2)));
      sb.append(")年 ");
      // The caller's monthName is used only when it is non-empty and isLunar is true; otherwise
      // LunarDate's own month name is used.
      sb.append(TextUtils.isEmpty(monthName) || !isLunar ? lunarCalendar.getMonthName() : monthName);
      LunarYear ly = LunarYear.fromYear(year);
      List<LunarMonth> lms = ly.getMonthsInYear();
      int curLunarMonth = LunarDate.monthDays(year, lunarCalendar.getMonth());
      int cnMonth =-1;
      // Builds each month's name with a "闰" prefix for leap months and compares it with monthName.
      // The last match wins. With no match cnMonth stays -1, and the day count falls back to
      // LunarDate.monthDays.
      for (int i = 0; i < lms.size(); i++) {
        LunarMonth lm1 = lms.get(i);
        String month1 = (lm1.isLeap() ? "闰" : "") + LunarUtil.MONTH[Math.abs(lm1.getMonth())] + "月";
        if (month1.equals(monthName)) {
          cnMonth = i;
        }
      }
      int lunarDayCount = cnMonth > -1 ? lms.get(cnMonth).getDayCount() : curLunarMonth ;
      // A month of 30 days is tagged "大", and one of 29 or fewer is tagged "小".
      if (lunarDayCount > 29) {
        sb.append("大 ");
      } else {
        sb.append("小 ");
      }
      sb.append(lunarCalendar.getDayName());
      // When the year has a leap month, its name is appended after "，本年".
      if (LunarFormat.getLeapMonthOfYear(year) > 0) {
          sb.append("，本年");
          sb.append(LunarFormat.getLeapMonthName(LunarFormat.getLeapMonthOfYear(year)));
      }
      lunarDate = sb.toString();
    }

    return lunarDate;
  }

  public static String formatTwoDigits(int number) {
    return number < 10 ? "0" + number : String.valueOf(number);
  }
  
  /**
   * 
   * @param type 65281:公历 65282:农历
   * @param year
   * @param month
   * @param day
   * @return
   */
  public static String formatDate(int type, String year, String month, String day) {
      StringBuilder sb = new StringBuilder();
      // The Gregorian branch joins the parts without padding, so callers must pass already-padded
      // month and day strings. A type other than the two codes returns "".
      if (type == 65281) {
          // 公历
          sb = sb.append(year);
          sb.append("-");
          sb.append(month);
          sb.append("-");
          sb.append(day);
          sb.append(" 00:00:00");
      } else if (type == 65282) {
          // 农历
          boolean hasLeap = month.contains("闰");
          String newMonth = hasLeap ? month.replace("闰", "") : month;
          int m = LunarFormat.parseMonth(newMonth);
          int d = LunarFormat.parseDay(day);
          // A month or day name that can't be parsed yields "" rather than a partial date.
          if (m == -1 || d == -1){
              return "";
          }
          try {
              Lunar lunar = Lunar.fromYmdHms(Integer.parseInt(year), hasLeap ? -m : m, d, 0, 0, 0);
              Solar solar = lunar.getSolar();
              
              sb = sb.append(solar.toString() + " 00:00:00");
          }   catch (Exception e) {
              // If the library conversion throws, for example on a non-numeric year,
              // LunarFormat.lunarToSolar is used instead, with parseIntSafe applied to the year.
              sb = sb.append(LunarFormat.lunarToSolar(NumberUtil.parseIntSafe(year), m, d, hasLeap) + " 00:00:00");
          }
      }
      LogUtil.logInfo(sb.toString());
      return sb.toString();
  }


  public static String getStringColumn(Cursor cursor, String columnName) {
    String str = cursor.getString(cursor.getColumnIndex(columnName));
    return TextUtils.isEmpty(str) ? "" : str;
  }
}
