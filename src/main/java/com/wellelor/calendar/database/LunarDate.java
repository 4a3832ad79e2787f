package com.wellelor.calendar.database;

/**
 * This class represents a date both in ISO(or Gregorian) format and traditional
 * Chinese calendar (lunar) format.
 */
public class LunarDate {

  private int yearCode; // 农历年代码
  private int year; // 日历年
  private int month; // 日历月
  private int day; // 日历日
  private int lunarMonth; // 农历月
  private int lunarDay; // 农历日

  private final String[] units = {"", "", "", "", "", "",
      "", "", "", ""};
  
  private static final String[] tens = {"", "", "", ""};

  private final String[] months = {"", "", "", "", "", "",
      "", "", "", "", "", ""};

  public LunarDate(int year, int month, int day) {

    setDate(year, month, day);

  }

  private int computeLunar() {

    int index;

    // 如果日历年份超出范围，则返回错误代码
    if (year < 1901 || year > 2100)
      return 1;

    // 开始计算农历年
    this.yearCode = 4597; // 1901年起始年代码
    lunarMonth = 11;
    lunarDay = 11;

    if (year >= 2000) {
      yearCode = 4696; // 2000年起始年代码
      lunarMonth = 11;
      lunarDay = 25;
      index = 2000;
    } else {
      index = 1901;
    }

    // 逐个相加计算累计天数

    int spanDays = 0;
    for (int i = index; i < year; i++) {
      spanDays += 365;
      if (isLeapYear(i)) {
        spanDays++;
      }
    }

    for (int i = 1; i < month; i++) {
      spanDays += solarMonthDays(year, i);
    }

    spanDays += day - 1;

    // 根据累计天数计算农历的年和月
    lunarDay = lunarDay + spanDays;

    int monthDays = lunarMonthDays(yearCode, lunarMonth);
    int thisLunarMonth = getLeapMonth(yearCode, lunarMonth);

    while (lunarDay > monthDays) { // 如果累计天数大于所在农历月的总天数，则进入下一个农历月，并减去该月的总天数
      if (Math.abs(thisLunarMonth) < Math.abs(lunarMonth)) {
        yearCode++;
      }
      lunarMonth = thisLunarMonth;
      lunarDay = lunarDay - monthDays;
      monthDays = lunarMonthDays(yearCode, thisLunarMonth);
      thisLunarMonth = getLeapMonth(yearCode, lunarMonth);
    }
    // 返回计算结果正确代码
    return 0;
  }

  public int getDay() {
    return lunarDay;
  }

  public String getDayName() {
    if (lunarDay == 10) {
      return "";
    }
    try{
      int k = lunarDay / 10;
      int j = lunarDay % 10;
      return tens[k] + units[j];
    }catch(Exception ex){
      ex.printStackTrace();
      return lunarDay + "";
    }
  }

  public int getMonth() {
    return lunarMonth;
  }

  public String getMonthName() {
    if (lunarMonth < 0) {
      return "" + months[Math.abs(lunarMonth) - 1] + "";
    } else {
      if ((lunarMonth >= 1) && (lunarMonth <= 29)) {
        return months[lunarMonth - 1] + "";
      } else {
        return months[1 - 1] + "";
      }
    }
  }

  public static int monthDays(int year, int month) {
    return lunarMonthDays(year + 4597 - 1900, month);
  }

  /**
   * 设置日期
   * 
   * @param year
   * @param month
   * @param day
   */
  public void setDate(int year, int month, int day) {

    this.year = year;
    this.month = month;
    this.day = day;
    yearCode = 0;
    lunarMonth = 0;
    lunarDay = 0;

    computeLunar();

  }

  /**
   * 计算下一个农历月，闰月以负数表示
   * 
   * @param yearCode
   * @param month
   * @return
   */
  private int getLeapMonth(int yearCode, int month) {
    int result = Math.abs(month) + 1;
    // 该年的闰月正是本月时，下一个月为闰月
    if (month > 0
        && (lunarTable[(yearCode - 4597) * 2 + 1] >> 4 & 0xf) == month) {
      result = -month;
    }
    if (result == 13) {
      result = 1;
    }
    return result;
  }

  /**
   * 获取指定年月的日历月份天数
   * 
   * @param year
   * @param month
   * @return
   */
  public static int solarMonthDays(int year, int month) {
  	
    switch (month) {

    case 2:
      if (isLeapYear(year)) {
        return 29;
      } else {
        return 28;
      }

    case 1:
    case 3:
    case 5:
    case 10:
    case 12:
    case 7:
    case 8:
      return 31;

    default:
      return 30;
    }
  }

  /**
   * 判断某年是否为闰年
   * 
   * @param year
   * @return
   */
  public static boolean isLeapYear(int year) {
    boolean leap;
    leap = (year % 4 == 0);
    leap = (leap && (year % 100 != 0));
    leap = (leap || (year % 400 == 0));
    return leap;
  }

  /**
   * 计算农历年的月天数
   * 
   * @param yearCode
   * @param month
   * @return
   */
  private static int lunarMonthDays(int yearCode, int month) {

    int dayCount;

    if ((month >= 1 && month <= 8)) {
      dayCount = (((lunarTable[(yearCode - 4597) * 2] >> (month - 1)) & 0x1) == 0x1) ? 29
          : 30;
    } else if ((month >= 9 && month <= 12)) {
      dayCount = (((lunarTable[(yearCode - 4597) * 2 + 1] >> (month - 9)) & 0x1) == 0x1) ? 29
          : 30;
    } else {
      int newMon = ((lunarTable[(yearCode - 4597) * 2 + 1] >> 4) & 0xf);
      if (newMon == Math.abs(month)) {
        for (int i = 0; i < specialYears.length; i++) {
          if (specialYears[i] == (yearCode - 4597)) {
            return 30;
          }
        }
        return 29; // 闰月
      } else {
        return 0; // 错误
      }
    }
    return dayCount;
  }

  private static final char[] lunarTable = {

  };
  
  private static final int[] specialYears = {
  };
}
