/*
 * Robolectric tests for the tools reached from MoreActivity: the list of 24 solar terms with their
 * intro pages, shifting a date by a number of days, and counting the days between two dates, each
 * in Gregorian and lunar mode. Results appear in a dialog, so message reads the first TextView of
 * its ll_content. Input errors appear as toasts instead. The helpers only fill EditTexts and press
 * the calculate button, so the screen's mode and earlier field values persist between steps within
 * a test.
 */
package com.wellelor.calendar;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.calendar.activitys.CalculationActivity;
import com.wellelor.calendar.activitys.MoreActivity;
import com.wellelor.calendar.activitys.OfSpacingActivity;
import com.wellelor.calendar.activitys.QueryResultActivity;
import com.wellelor.calendar.activitys.SolarTermsActivity;
import com.wellelor.calendar.activitys.SolarTermsInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoreScreensTest extends AppTestBase {

    private static String message(Dialog dialog) {
        // This assumes child 0 of ll_content is a TextView; any other view there fails with a
        // ClassCastException.
        return ((TextView) ((LinearLayout) dialog.findViewById(R.id.ll_content)).getChildAt(0)).getText().toString();
    }

    private static void date(CalculationActivity activity, String year, String month, String day, String offset) {
        setText(activity, R.id.year, year);
        setText(activity, R.id.month_value, month);
        setText(activity, R.id.day_value, day);
        setText(activity, R.id.number_value, offset);
    }

    /**
     * fields must give six strings in the order of ids: start year, month and day, then end year,
     * month and day. Fewer than six throws ArrayIndexOutOfBoundsException.
     */
    private static String spacing(OfSpacingActivity activity, String... fields) {
        int[] ids = {R.id.cal_start_year_edit, R.id.cal_start_month_edit, R.id.cal_start_day_edit,
                R.id.cal_end_year_edit, R.id.cal_end_month_edit, R.id.cal_end_day_edit};
        for (int i = 0; i < ids.length; i++) {
            setText(activity, ids[i], fields[i]);
        }
        click(activity, R.id.calculate_button);
        return message(dialog());
    }

    @Test
    public void solarTermsListThisYearsDatesAndOpenTheirIntroduction() {
        MoreActivity more = launch(MoreActivity.class, null);
        click(more, R.id.solar_terms_button);
        SolarTermsActivity terms = follow(more, SolarTermsActivity.class);
        ListView list = terms.findViewById(R.id.list);
        assertEquals(24, list.getAdapter().getCount());
        // The list is for the current year, and term dates move between years. So the pattern
        // allows three days: 立春 on 3–5 February, and 冬至 below on 21–23 December.
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.term_title).matches("立春 02月0[345]日"));
        assertTrue(text(list.getAdapter().getView(21, null, list), R.id.term_title).matches("冬至 12月2[123]日"));

        tapRow(list, 21);
        SolarTermsInfoActivity info = follow(terms, SolarTermsInfoActivity.class);
        assertEquals("冬至", text(info.getWindow().getDecorView(), R.id.title));
        // Row 21's intro must be entry 21 of solar_term_intro, so the list order and the array
        // order have to match.
        assertEquals(info.getResources().getStringArray(R.array.solar_term_intro)[21],
                text(info.getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void calculationMovesDatesInBothCalendars() {
        MoreActivity more = launch(MoreActivity.class, null);
        click(more, R.id.calculation_button);
        CalculationActivity activity = follow(more, CalculationActivity.class);

        date(activity, "2024", "1", "1", "10");
        click(activity, R.id.next_day);
        // 2024-01-01 plus 10 days is 2024-01-11.
        assertEquals("向后推算10天的公历日期为：2024年01月11日", message(dialog()));
        // The fields still hold 2024-01-01, so going back 10 days gives 2023-12-22 (31 December is
        // one day back, 22 December is ten).
        click(activity, R.id.prev_day);
        Dialog dialog = dialog();
        assertEquals("向前推算10天的公历日期为：2023年12月22日", message(dialog));
        // btn_second on the result dialog opens QueryResultActivity for the computed date, not the
        // entered one.
        dialog.findViewById(R.id.btn_second).performClick();
        QueryResultActivity result = follow(activity, QueryResultActivity.class);
        assertTrue(text(result.findViewById(R.id.results_content), R.id.info_text).startsWith("公历2023年12月22日"));

        click(activity, R.id.lunar_mode);
        assertEquals("当前为农历查询", toast());
        // Going forward one day from 闰二月初一 is expected to print 二月初二, with no leap marker on the
        // month.
        date(activity, "2023", "闰二月", "初一", "1");
        click(activity, R.id.next_day);
        assertEquals("向后推算1天的农历日期为：2023年二月初二", message(dialog()));

        // An empty offset gives a toast rather than a dialog.
        date(activity, "2023", "闰二月", "初一", "");
        click(activity, R.id.next_day);
        assertEquals("请输入推算天数", toast());
    }

    @Test
    public void calculationDetailsOutsideTheTableToast() {
        CalculationActivity activity = launch(CalculationActivity.class, null);
        // The shift to 2050-01-01 still shows a dialog; only opening its details hits the
        // 1901–2049 range check.
        date(activity, "2049", "12", "31", "1");
        click(activity, R.id.next_day);
        dialog().findViewById(R.id.btn_second).performClick();
        assertEquals("数据超出范围，当前支持1901年到2049。", toast());

        click(activity, R.id.lunar_mode);
        // 3000000 days is roughly 8200 years, so the lunar shift gives the range toast directly.
        date(activity, "2024", "正月", "初一", "3000000");
        click(activity, R.id.next_day);
        assertEquals("数据超出范围，当前支持1901年到2049。", toast());
    }

    @Test
    public void spacingCountsDaysInBothCalendars() {
        MoreActivity more = launch(MoreActivity.class, null);
        click(more, R.id.spacing_button);
        OfSpacingActivity activity = follow(more, OfSpacingActivity.class);

        // 31 days of January plus the 29 days of leap-year February gives 60.
        assertEquals("2024年01月01日至2024年03月01日的间隔为:60天", spacing(activity, "2024", "1", "1", "2024", "3", "1"));
        click(activity, R.id.lunar_button);
        assertEquals("当前为农历间距", toast());
        // In 2023, 正月初一 to 闰二月初一 spans two lunar months, which the test expects to total 59 days.
        assertTrue(spacing(activity, "2023", "正月", "初一", "2023", "闰二月", "初一").endsWith("的间隔为:59天"));

        // Only the end day changes; the other fields keep the lunar values above, and day 0 gives
        // the no_day toast.
        setText(activity, R.id.cal_end_day_edit, "0");
        click(activity, R.id.calculate_button);
        assertEquals(activity.getString(R.string.no_day), toast());
    }
}
