/*
 * Tests for QueryActivity in the two modes picked by the "state" int in its launch Bundle: 65281
 * for the Gregorian query and 65282 for the lunar one, as these tests use them. pick opens a
 * picker dialog, taps a row by its text and returns the row count. This lets the tests check that
 * the day list follows the year and month already chosen, so picks must go year, then month, then
 * day. The query button either opens QueryResultActivity or shows a toast and starts nothing.
 */
package com.wellelor.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.wellelor.calendar.activitys.QueryActivity;
import com.wellelor.calendar.activitys.QueryResultActivity;
import com.wellelor.calendar.lunar.LunarFormat;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QueryActivityTest extends AppTestBase {

    private static QueryActivity open(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        return launch(QueryActivity.class, bundle);
    }

    /** Opens a picker and taps the row with the given text; returns the rows it listed. */
    private static int pick(QueryActivity activity, int button, String row) {
        // Rows are matched with equals against the String row, so the adapter must hold the
        // display strings themselves. A tap is expected to close the picker.
        click(activity, button);
        Dialog dialog = dialog();
        ListView list = dialog.findViewById(R.id.lv_item);
        int count = list.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (list.getAdapter().getItem(i).equals(row)) {
                tapRow(list, i);
                assertFalse(dialog.isShowing());
                return count;
            }
        }
        throw new AssertionError(row + " not listed");
    }

    @Test
    public void gregorianQueryPicksFieldsAndOpensTheResult() {
        QueryActivity activity = open(65281);
        Calendar now = Calendar.getInstance();
        // The fields start filled with the current date, here checked through the year.
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(activity.getWindow().getDecorView(), R.id.query_year_edit));

        // 149 year rows and 12 months. February 2024 lists 29 days because 2024 is a leap year,
        // and there are 24 hour rows.
        assertEquals(149, pick(activity, R.id.pick_year_button, "2024"));
        assertEquals(12, pick(activity, R.id.pick_month_button, "2"));
        assertEquals(29, pick(activity, R.id.pick_day_button, "29"));
        assertEquals(24, pick(activity, R.id.pick_hour_button, "13"));
        click(activity, R.id.query_button);

        QueryResultActivity result = follow(activity, QueryResultActivity.class);
        String day = text(result.findViewById(R.id.results_content), R.id.info_text);
        // 2024-02-29 fell on a Thursday, and the picked hour shows as 13时.
        assertTrue(day, day.startsWith("公历2024年02月29日、13时、星期四"));
    }

    @Test
    public void gregorianQueryToastsEmptyAndBadFields() {
        QueryActivity activity = open(65281);
        // An empty day is reported before any format check.
        setText(activity, R.id.query_day_edit, "");
        click(activity, R.id.query_button);
        assertEquals("请输入日", toast());

        setText(activity, R.id.query_day_edit, "1");
        setText(activity, R.id.query_month_edit, "13");
        click(activity, R.id.query_button);
        assertEquals("您输入的月格式有误，请重新输入", toast());
        // A rejected query must not start QueryResultActivity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lunarQueryWithLeapMonthOpensItsGregorianDate() {
        QueryActivity activity = open(65282);
        Calendar now = Calendar.getInstance();
        // toLunarDate returns "year-month-day", so index 1 is the lunar month number that
        // monthName turns into the text shown in the field.
        String[] lunar = LunarFormat.toLunarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)).split("-");
        assertEquals(LunarFormat.monthName(Integer.parseInt(lunar[1])),
                text(activity.getWindow().getDecorView(), R.id.query_month_edit));

        setText(activity, R.id.query_year_edit, "2023");
        // The year is set first so that the month list is 2023's, which has 13 rows because of its
        // leap 二月.
        assertEquals(13, pick(activity, R.id.pick_month_button, "闰二月"));
        // 闰二月 of 2023 has 29 days, which matches the "闰二月小" expected in the result.
        assertEquals(29, pick(activity, R.id.pick_day_button, "二十"));
        click(activity, R.id.query_button);

        QueryResultActivity result = follow(activity, QueryResultActivity.class);
        String day = text(result.findViewById(R.id.results_content), R.id.info_text);
        // 2023 闰二月二十 falls on 2023-04-10 in the Gregorian calendar.
        assertTrue(day, day.startsWith("公历2023年04月10日"));
        assertTrue(day, day.contains("闰二月小 二十"));
    }
}
