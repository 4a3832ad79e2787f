/*
 * Pins the app's lunar rules to the lunar library. It checks names and parsing in LunarFormat,
 * conversions in both directions with leap months and month-end roll-over, and CalendarFormatter's
 * query and display strings. It also compares LunarDate with the library on every day of
 * 1901–2100, and checks the picker lists, the solar-term table and the zodiac lookup. Expected
 * strings are literal, so any change to a name table or a separator shows up here.
 */
package com.wellelor.calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.wellelor.calendar.database.CalendarFormatter;
import com.wellelor.calendar.database.LunarDate;
import com.wellelor.calendar.lunar.LunarCalendar;
import com.wellelor.calendar.lunar.LunarFormat;
import com.wellelor.calendar.util.DatePickerUtil;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Conversion rules between the Gregorian and lunar calendars, checked against cn.6tail:lunar. */
public class LunarRulesTest extends AppTestBase {

    @Test
    public void namesAndParsing() {
        assertEquals("正月", LunarFormat.monthName(1));
        assertEquals("冬月", LunarFormat.monthName(11));
        assertEquals("", LunarFormat.monthName(13));
        assertEquals("初十", LunarFormat.dayName(10));
        assertEquals("二十", LunarFormat.dayName(20));
        assertEquals("廿一", LunarFormat.dayName(21));
        assertEquals("三十", LunarFormat.dayName(30));
        assertEquals("", LunarFormat.dayName(31));
        assertEquals("闰二月", LunarFormat.getLeapMonthName(2));
        assertEquals(4, LunarFormat.parseMonth("闰四月"));
        assertEquals(12, LunarFormat.parseMonth("12"));
        // 13 is a number above 12, and abc is neither a number nor a name, so both give -1.
        assertEquals(-1, LunarFormat.parseMonth("13"));
        assertEquals(-1, LunarFormat.parseMonth("abc"));
        assertEquals(30, LunarFormat.parseDay("三十"));
        // 31 is accepted as a number, although no day name goes past 三十; 32 is rejected.
        assertEquals(31, LunarFormat.parseDay("31"));
        assertEquals(-1, LunarFormat.parseDay("32"));
        assertEquals(-1, LunarFormat.parseDay("x"));
        // every written name parses back
        for (int d = 1; d <= 30; d++) {
            assertEquals(d, LunarFormat.parseDay(LunarFormat.dayName(d)));
        }
        for (int m = 1; m <= 12; m++) {
            assertEquals(m, LunarFormat.parseMonth(LunarFormat.monthName(m)));
            // Leap names parse to the plain month number because 闰 is stripped first.
            assertEquals(m, LunarFormat.parseMonth(LunarFormat.getLeapMonthName(m)));
        }
    }

    @Test
    public void gregorianLunarRoundTrip() {
        // 2023-03-22 is 闰二月初一; the leap month gives the plain number
        assertEquals("2023-2-1", LunarFormat.toLunarDate(2023, 3, 22));
        assertEquals(2, LunarFormat.leapMonth(2023));
        // 2023's leap second month has 29 days, read from the library as month -2.
        assertEquals(29, LunarFormat.leapMonthDays(2023));
        assertEquals(0, LunarFormat.leapMonth(2024));
        assertEquals(0, LunarFormat.leapMonthDays(2024));
        // With the flag set, the leap month's first day is 2023-03-22; without it, the regular
        // 二月初一 is 2023-02-20.
        assertEquals("2023-03-22", LunarFormat.lunarToSolar(2023, 2, 1, true));
        assertEquals("2023-02-20", LunarFormat.lunarToSolar(2023, 2, 1, false));
        // 2024 has no 闰二月: the flag is dropped
        assertEquals("2024-03-10", LunarFormat.lunarToSolar(2024, 2, 1, true));
        assertEquals("2024-03-10", LunarFormat.lunarToSolar(2024, 2, 1, false));
        // 2024 四月 has 29 days: 四月三十 rolls to 五月初一
        assertEquals(29, LunarMonth.fromYm(2024, 4).getDayCount());
        // This is the roll-over case: 四月 has 29 days, so 四月三十 is 四月廿九 plus one day, the same date
        // as 五月初一.
        assertEquals(Lunar.fromYmd(2024, 5, 1).getSolar().toYmd(), LunarFormat.lunarToSolar(2024, 4, 30, false));
        assertEquals("2024-06-06", LunarFormat.lunarToSolar(2024, 4, 30, false));
    }

    @Test
    public void formatDateBothCalendars() {
        assertEquals("2024-05-01 00:00:00", CalendarFormatter.formatDate(65281, "2024", "05", "01"));
        // Lunar input accepts month and day names, including 闰二月, as well as digits for the day.
        assertEquals("2023-03-22 00:00:00", CalendarFormatter.formatDate(65282, "2023", "闰二月", "初一"));
        assertEquals("2023-02-20 00:00:00", CalendarFormatter.formatDate(65282, "2023", "二月", "01"));
        // no 四月三十 in 2024: the rolled date
        assertEquals("2024-06-06 00:00:00", CalendarFormatter.formatDate(65282, "2024", "四月", "三十"));
        // An unparseable month, or a day name outside 初一..三十, gives an empty string.
        assertEquals("", CalendarFormatter.formatDate(65282, "2023", "十三月", "初一"));
        assertEquals("", CalendarFormatter.formatDate(65282, "2023", "二月", "三十一"));
    }

    @Test
    public void formatLunarDateLine() {
        // given month name, leap-month size, leap suffix
        assertEquals("农历癸卯(兔)年 闰二月小 初一，本年闰二月",
                CalendarFormatter.formatLunarDate("2023-03-22", "癸卯", "闰二月", true));
        // isLunar false: LunarDate's own name; no leap in 2024, no suffix
        assertEquals("农历甲辰(龙)年 三月小 廿三",
                CalendarFormatter.formatLunarDate("2024-05-01", "甲辰", "四月", false));
        // January day in the previous lunar year's 腊月 (30 days), empty name
        assertEquals("农历癸卯(兔)年 腊月大 初五，本年闰二月",
                CalendarFormatter.formatLunarDate("2024-01-15", "癸卯", "", true));
        assertEquals("", CalendarFormatter.formatLunarDate("", "癸卯", "", true));
        // 2024-05-01 was a Wednesday, and the hour follows the date after a space.
        assertEquals("公历2024年05月01日、13时、星期三", CalendarFormatter.formatSolarDate("2024-05-01 13"));
    }

    @Test
    public void lunarDateMatchesLibraryOverWholeRange() {
        LocalDate end = LocalDate.of(2100, 12, 31);
        // About 73,000 days are compared one by one. The library reports a leap month as a
        // negative number, so the signs must match as well.
        for (LocalDate d = LocalDate.of(1901, 1, 1); !d.isAfter(end); d = d.plusDays(1)) {
            Lunar lib = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
            LunarDate ours = new LunarDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
            assertEquals(d.toString(), lib.getMonth(), ours.getMonth());
            assertEquals(d.toString(), lib.getDay(), ours.getDay());
        }
        LunarDate leap = new LunarDate(2023, 3, 22);
        assertEquals("闰二月", leap.getMonthName());
        assertEquals("初一", leap.getDayName());
        // 2023-01-01 is 初十, and 2023-01-21 is 三十, the last day of 腊月.
        assertEquals("初十", new LunarDate(2023, 1, 1).getDayName());
        assertEquals("二十", new LunarDate(2023, 1, 11).getDayName());
        LunarDate last = new LunarDate(2023, 1, 21);
        assertEquals("腊月", last.getMonthName());
        assertEquals("三十", last.getDayName());
        // Month lengths are checked for 1901–2049 only, with each leap month requested by its
        // negative number.
        for (int y = 1901; y <= 2049; y++) {
            for (int m = 1; m <= 12; m++) {
                assertEquals(y + "/" + m, LunarMonth.fromYm(y, m).getDayCount(), LunarDate.monthDays(y, m));
            }
            int leapMonth = LunarFormat.leapMonth(y);
            if (leapMonth > 0) {
                assertEquals(y + "/-" + leapMonth, LunarMonth.fromYm(y, -leapMonth).getDayCount(),
                        LunarDate.monthDays(y, -leapMonth));
            }
        }
    }

    @Test
    public void pickerLists() {
        // With 2 as the leap month, 闰二月 is inserted right after 二月, which makes 13 entries; with 0
        // there are 12.
        List<String> months = DatePickerUtil.monthList(12, 2, 0);
        assertEquals(13, months.size());
        assertEquals("二月", months.get(1));
        assertEquals("闰二月", months.get(2));
        assertEquals(12, DatePickerUtil.monthList(12, 0, 0).size());
        // A day list is as long as its month: 29 names for 2023's leap 二月 and 30 for the regular
        // one.
        List<String> leapDays = DatePickerUtil.dayList(2023, "闰二月");
        assertEquals(29, leapDays.size());
        assertEquals("初十", leapDays.get(9));
        assertEquals("二十", leapDays.get(19));
        assertEquals("廿九", leapDays.get(28));
        assertEquals(LunarMonth.fromYm(2023, 1).getDayCount(), DatePickerUtil.dayList(2023, "正月").size());
        List<String> days = DatePickerUtil.dayList(2023, "二月");
        assertEquals(30, days.size());
        assertEquals("三十", days.get(29));
        // The table follows the order of the terms, so index 0 is 立春 and index 21 is 冬至. Every
        // date starting with 2024 confirms that the previous year's 冬至 key was replaced.
        String[] terms = LunarCalendar.getSolarTermTable(2024).split(",");
        assertEquals(24, terms.length);
        assertEquals("2024-02-04", terms[0]);
        assertEquals("2024-12-21", terms[21]);
        for (String term : terms) {
            assertTrue(term, term.startsWith("2024-"));
        }
        assertEquals("冬至", LunarCalendar.getSolarTermOfDay(2024, 12, 21));
        // Only the day of the term carries its name, and the day before gives an empty string.
        assertEquals("", LunarCalendar.getSolarTermOfDay(2024, 12, 20));
        assertEquals("龙", LunarCalendar.getZodiacAnimal("辰"));
        // An unknown branch gives an empty animal rather than throwing.
        assertEquals("", LunarCalendar.getZodiacAnimal("x"));
    }
}
