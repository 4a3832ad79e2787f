/*
 * Builds lists of years, months and days and shows them in a SelectDialog bound to an EditText.
 * The field's current text picks the row shown first, and a tap writes the chosen string back and
 * closes the dialog. The month and day pickers first check that the year, and for days the month,
 * are filled in, and show a toast otherwise. Lists are plain numbers when calendarType is 65281
 * and Chinese month and day names otherwise; a leap month follows its own month, and day counts
 * come from LunarFormat and LunarDate.
 */
package com.wellelor.calendar.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wellelor.calendar.database.LunarDate;
import com.wellelor.calendar.dialog.SelectDialog;
import com.wellelor.calendar.lunar.LunarFormat;
import com.wellelor.calendar.lunar.SolarDateUtil;

import java.util.ArrayList;

/**
 * 日期选择工具
 */
public class DatePickerUtil {
    // 用于展示
    private static final String[] monthNames = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "冬月", "腊月"};
    /**
     * Tens prefix of a day name, picked by day / 10: 0 gives 初, 1 gives 十, 2 gives 廿, 3 gives 三.
     */
    private static final String[] dayPrefixes = {"初", "十", "廿", "三"};
    /**
     * Units digit picked by day % 10; index 0 holds 十, so day 30 reads 三十.
     */
    private static final String[] digits = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 获取从a到b的数字列表
     */
    public static ArrayList<String> numberRange(int start, int end) {
        final ArrayList<String> list = new ArrayList<String>();
        // Inclusive at both ends; a start above the end gives an empty list.
        for (int i = start; i <= end; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 获取从1到n的数字列表
     */
    public static ArrayList<String> numberList(int maxValue) {
        final ArrayList<String> list = new ArrayList<String>();
        // Runs from 1 to maxValue inclusive, so maxValue 0 or below gives an empty list.
        for (int i =1; i <= maxValue; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 获取月份列表
     *
     * @param monthCount 总月份数
     * @param leapMonth  闰月
     * @return ArrayList<String>
     */
    public static ArrayList<String> monthList(int monthCount, int leapMonth, int offset) {
        final ArrayList<String> list = new ArrayList<String>();
        // monthCount must not exceed the length of monthNames. For example, monthCount 12 and
        // leapMonth 4 give 13 entries: 正月 to 四月, then 闰四月, then 五月 to 腊月; leapMonth 0 adds no leap
        // entry.
        for (int i = 1; i <= monthCount; i++) {
            list.add(monthNames[i - 1]);
            if (i == leapMonth) {
                list.add("闰" + monthNames[i - 1]);
            }
        }
        return list;
    }

    /**
     * 获取日数列表
     *
     * @param year      年
     * @param monthName 月份名
     * @return ArrayList<String>
     */
    public static ArrayList<String> dayList(int year, String monthName) {
        final ArrayList<String> list = new ArrayList<String>();

        // A name containing 闰 takes the leap month's day count for the year; any other name is
        // turned into its ordinal, for example 五月 into 5, for LunarDate.monthDays.
        int dayCount = monthName.contains("闰") ? LunarFormat.leapMonthDays(year)
                : LunarDate.monthDays(year, monthOrdinal(monthName));
        for (int i = 1; i <= dayCount; i++) {
            // The general formula would give 十十 and 廿十 here.
            if (i == 10 || i == 20) {
                list.add(i == 10 ? "初十" : "二十");
            }
            else {
                // For example, day 5 gives 初五, 15 gives 十五, 21 gives 廿一 and 30 gives 三十.
                list.add(dayPrefixes[i / 10] + digits[i % 10]);
            }
        }
        return list;
    }

    /**
     * 月份名对应的月份序号（从1开始），找不到返回0
     */
    private static int monthOrdinal(String monthName) {
        // Matches exact names only, so a name with the 闰 prefix returns 0.
        for (int i = 0; i < monthNames.length; i++) {
            if (monthNames[i].equals(monthName)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * 显示年份选择对话框
     */
    public static void showYearPicker(Context c, final EditText editText) {
        final ArrayList<String> numbers = DatePickerUtil.numberRange(1901, 2049);
        // The list starts at 1901, so the entered year minus 1901 is its row; for example, 2000
        // gives row 99.
        int selectedIndex = NumberUtil.parseIntSafe(editText.getText().toString())
                - 1901;
        final SelectDialog dialog = new SelectDialog(c, numbers, selectedIndex);
        dialog.setTitle("选择年");
        dialog.setItemClickListener(new SelectDialog.ItemClickListener() {

            @Override
            public void onItemClick(View view, String item, int position) {
                editText.setText(item);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示月份选择对话框
     */
    public static void showMonthPicker(Context c, int calendarType, String year,
                                       final EditText editText) {
        if (TextUtils.isEmpty(year)) {
            ToastUtil.showToast(c, "请输入年");
        } else {
            final ArrayList<String> monthList;
            int selectedIndex;
            String month = editText.getText().toString();
            // 65281 selects the numeric list of 12 months; any other value uses month names for
            // the parsed year.
            if (calendarType == 65281) {
                monthList = DatePickerUtil.numberList(12);
                // The month number is used as it is and lowered by one below, so 3 selects row 2,
                // the third entry.
                selectedIndex = NumberUtil.parseIntSafe(month);
            } else {
                int leapMonth = LunarFormat.leapMonth(NumberUtil.parseIntSafe(year));
                monthList = DatePickerUtil.monthList(12, leapMonth, 61698);
                selectedIndex = LunarFormat.monthNumber(month);
                // The leap month follows its own month, so it and the months after it sit one
                // place later in the list.
                if (leapMonth > 0 && (selectedIndex > leapMonth || month.contains("闰"))) {
                    // Example: leapMonth 4 and a month numbered 5 give 6 here and row 5 after the
                    // decrement, which is 五月 in the list 正月 to 四月, 闰四月, 五月.
                    selectedIndex++;
                }
            }
            // Turns the 1-based number into a 0-based list row for both branches.
            selectedIndex --;
            final com.wellelor.calendar.dialog.SelectDialog dialog = new SelectDialog(c, monthList,
                    selectedIndex);
            dialog.setTitle("选择月");
            dialog.setItemClickListener(new SelectDialog.ItemClickListener() {

                @Override
                public void onItemClick(View view, String item, int position) {
                    editText.setText(item);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 显示日期选择对话框
     */
    public static void showDayPicker(Context c, int calendarType, String year, String month,
                                     final EditText editText) {
        if (TextUtils.isEmpty(year)) {
            ToastUtil.showToast(c, "请输入年");
        } else if (TextUtils.isEmpty(month)) {
            ToastUtil.showToast(c, "请输入月");
        } else {
            final ArrayList<String> dayList;
            int selectedIndex;
            String day = editText.getText().toString();
            if (calendarType == 65281) {
                // The day is taken as a number, so 15 becomes row 14 after the decrement.
                selectedIndex = NumberUtil.parseIntSafe(day);
                // The day count comes from SolarDateUtil.daysInMonth for the parsed year and
                // month.
                dayList = DatePickerUtil.numberList(SolarDateUtil.daysInMonth(NumberUtil.parseIntSafe(year),
                        NumberUtil.parseIntSafe(month)));
            } else {
                // A Chinese day name is turned back into a number by LunarFormat.dayNumber before
                // the shared decrement.
                selectedIndex = LunarFormat.dayNumber(day);
                // month holds the month's name text here, so a name containing 闰 makes dayList use
                // the leap month's length.
                dayList = DatePickerUtil.dayList(NumberUtil.parseIntSafe(year), month);
            }
            selectedIndex --;
            final SelectDialog dialog = new SelectDialog(c, dayList, selectedIndex);
            dialog.setTitle("选择日");
            dialog.setItemClickListener(new SelectDialog.ItemClickListener() {

                @Override
                public void onItemClick(View view, String item, int position) {
                    // Writes the displayed string, not its position, back into the field.
                    editText.setText(item);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }
}
