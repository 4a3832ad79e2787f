/*
 * Answers calendar questions for a Gregorian date by handing it to the lunar library: the animal
 * of an earthly branch, the solar term that falls on a day, the stems-and-branches pillars for a
 * date and hour, and the dates of a year's 24 solar terms. The static block runs before any method
 * here, so the library's tables are Chinese whenever names are compared or returned.
 */
package com.wellelor.calendar.lunar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * 干支、生肖与节气
 */
public class LunarCalendar {
    // 与 R.array.solar_terms 同序
    private static final String[] terms = {"立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种",
            "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒",
            "大寒"};

    static {
        // 库的名称表在初始化后才是中文
        I18n.init();
    }

    /**
     * 地支对应的生肖，如 辰 为 龙
     */
    public static String getZodiacAnimal(String branch) {
        // The branch is found by its position in the library's branch table, and the animal at the
        // same position is returned, so 辰 gives 龙; an unknown string gives -1 and so an empty
        // result.
        int index = Arrays.asList(LunarUtil.ZHI).indexOf(branch);
        return index > 0 ? LunarUtil.SHENGXIAO[index] : "";
    }

    /**
     * 当日的节气，没有为""
     */
    public static String getSolarTermOfDay(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }

    /**
     * 年、月、日、时的干支，后接节气
     */
    public static String getLunarGanZhiDate(int year, int month, int day, int hour, String term) {
        // Minutes and seconds are fixed at zero, so the hour alone picks the 时 pillar. When no
        // term falls that day, the line ends in a space, as in "辰时 ".
        Lunar lunar = Solar.fromYmdHms(year, month, day, hour, 0, 0).getLunar();
        return lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 "
                + lunar.getTimeInGanZhi() + "时 " + term;
    }

    /**
     * 该公历年24节气的日期 "yyyy-MM-dd"，以逗号分隔
     */
    public static String getSolarTermTable(int year) {
        // June 1 puts the lookup in the lunar year numbered like the Gregorian year, so its table
        // yields that year's terms; for 2024 the first entry, 立春, is 2024-02-04 and the 22nd, 冬至,
        // is 2024-12-21.
        Map<String, Solar> table = Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable();
        StringBuilder sb = new StringBuilder();
        for (String term : terms) {
            // 表中"冬至"是上一年的，本年的冬至在"DONG_ZHI"
            sb.append(sb.length() > 0 ? "," : "").append(table.get(term.equals("冬至") ? "DONG_ZHI" : term).toYmd());
        }
        return sb.toString();
    }
}
