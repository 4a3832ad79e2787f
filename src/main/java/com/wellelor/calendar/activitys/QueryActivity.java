/*
 * Collects a year, month, day and hour for a Gregorian or lunar lookup and opens
 * QueryResultActivity with the resulting database filter. The mode comes from the int "state"
 * extra. It decides the default values, the title, the month and day input types and how the
 * entered text is formatted. runQuery checks the four fields, clamps the year, shows a
 * confirmation toast, and converts the fields with CalendarFormatter.formatDate before passing a
 * where clause and the values on. initViews must bind the views before readQueryState fills them
 * and before onResume changes their input types.
 */
package com.wellelor.calendar.activitys;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellelor.calendar.R;
import com.wellelor.calendar.database.CalendarFormatter;
import com.wellelor.calendar.dialog.SelectDialog;
import com.wellelor.calendar.lunar.LunarFormat;
import com.wellelor.calendar.util.DatePickerUtil;
import com.wellelor.calendar.util.LogUtil;
import com.wellelor.calendar.util.NumberUtil;
import com.wellelor.calendar.util.ResourceUtil;
import com.wellelor.calendar.util.SqlUtil;
import com.wellelor.calendar.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 公历/农历查询
 */

public class QueryActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private EditText yearEdit;
    private EditText monthEdit;
    private EditText dayEdit;
    private EditText hourEdit;

    private Button pickYearButton;
    private Button pickMonthButton;
    private Button pickDayButton;
    private Button pickHourButton;

    private Button queryButton;
    /**
     * Scratch copies of the fields, written by fillDefaultValues and runQuery. runQuery rewrites
     * them while formatting, so afterwards they can differ from the edit text.
     */
    private String year;
    private String month;
    private String day;
    private String hour;

    // 65281: 公历, 65282: 农历
    private int queryMode = 65281;

    /*
     * 查询
     */
    private int runQuery() {
        // Returns 1 to 4 for the first empty field (year, month, day, hour), 5 for a bad month, 6
        // for a bad day, and -1 otherwise, even when the date cannot be formatted. The caller
        // ignores the code; each failure has already shown its own toast.
        year = yearEdit.getText().toString().trim();
        month = monthEdit.getText().toString().trim();
        day = dayEdit.getText().toString().trim();
        hour = hourEdit.getText().toString().trim();

        if (TextUtils.isEmpty(year)) {
            ToastUtil.show(this, "请输入年");
            return 1;
        }
        if (TextUtils.isEmpty(month)) {
            ToastUtil.show(this, "请输入月");
            return 2;
        }
        if (TextUtils.isEmpty(day)) {
            ToastUtil.show(this, "请输入日");
            return 3;
        }
        if (TextUtils.isEmpty(hour)) {
            ToastUtil.show(this, "请输入时");
            return 4;
        }
        int m = LunarFormat.parseMonth(month);

        // A month passes when LunarFormat.parseMonth gives 1 to 12, or when the text contains 闰
        // whatever parseMonth returns; the empty branch means accepted.
        if ((m >= 1 && m <= 12) || month.contains("闰")) {

        } else {
            ToastUtil.show(this, "您输入的月格式有误，请重新输入");
            return 5;
        }
        // LunarFormat.parseDay marks a bad day with -1; any other value is accepted here without a
        // range check.
        int d = LunarFormat.parseDay(day);

        if (d == -1) {
            ToastUtil.show(this, "您输入的日格式有误，请重新输入");
            return 6;
        }

        month = CalendarFormatter.padZero(month);
        day = CalendarFormatter.padZero(day);
        hour = CalendarFormatter.padZero(hour);

        StringBuilder builder = new StringBuilder();

        // Years outside 1901–2049 are clamped, not rejected: "1850" becomes "1901" and "2100"
        // becomes "2049". The clamped year is the one shown and queried.
        int tempYear = NumberUtil.parseIntSafe(year);
        if (tempYear < 1901) {
            year = "1901";
        } else if (tempYear > 2049) {
            year = "2049";
        }

        // Gregorian mode shows the padded numbers with 年, 月, 日 and 时 suffixes. Lunar mode adds the
        // month and day without suffixes, after replacing any month or day that parses to a
        // positive number with its LunarFormat name.
        if (queryMode == 65281) {
            builder.append(year).append("年");
            builder.append(month).append("月");
            builder.append(day).append("日");
            builder.append(hour).append("时");
            String string = builder.toString();
            ToastUtil.show(this, "查询日期:" + string);

        } else if (queryMode == 65282) {

            builder.append(year).append("年");

            int q;
            q = NumberUtil.parseIntSafe(month);
            if (q > 0) {
                month = LunarFormat.monthName(q);
            }
            builder.append(month);

            q = NumberUtil.parseIntSafe(day);
            if (q > 0)
                day = LunarFormat.dayName(q);
            builder.append(day);
            builder.append(hour).append("时");
            String string = builder.toString();
            ToastUtil.show(this, "查询日期:" + string);

        }
        // formatDate receives the lunar month and day after that renaming, so digits typed in
        // lunar mode are turned into names before formatting.
        String date = CalendarFormatter.formatDate(queryMode, year, month, day);
        if (!TextUtils.isEmpty(date)) {
            String where = SqlUtil.buildWhereClause("GregorianDateTime", date);

            Bundle bundle = new Bundle();
            bundle.putString("hour", hour);
            bundle.putString("date", date);
            // QueryResultActivity reads "state" as a boolean, true for lunar, unlike the int
            // "state" this activity receives. "month" is the raw edit text, not the padded or
            // renamed value.
            bundle.putBoolean("state", queryMode == 65282);
            bundle.putString("where", where);
            bundle.putString("month", monthEdit.getText().toString());
            openActivity(QueryResultActivity.class, bundle);
        } else {
            ToastUtil.showRes(this, R.string.date_format_error);

        }
        return -1;
    }

    /**
     * Without an intent bundle the mode stays at the field default, 65281. The default values are
     * filled only after the mode is known.
     */
    private void readQueryState() {
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            queryMode = bundle.getInt("state", 65281);
        }
        LogUtil.logInfo("当前状态" + queryMode);
        fillDefaultValues();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        yearEdit = (EditText) findViewById(R.id.query_year_edit);
        monthEdit = (EditText) findViewById(R.id.query_month_edit);
        dayEdit = (EditText) findViewById(R.id.query_day_edit);
        hourEdit = (EditText) findViewById(R.id.query_hour_edit);

        pickYearButton = (Button) findViewById(R.id.pick_year_button);
        pickMonthButton = (Button) findViewById(R.id.pick_month_button);
        pickDayButton = (Button) findViewById(R.id.pick_day_button);
        pickHourButton = (Button) findViewById(R.id.pick_hour_button);

        queryButton = (Button) findViewById(R.id.query_button);

        pickYearButton.setOnClickListener(this);
        pickMonthButton.setOnClickListener(this);
        pickDayButton.setOnClickListener(this);
        pickHourButton.setOnClickListener(this);

        queryButton.setOnClickListener(this);

        yearEdit.setOnFocusChangeListener(focusSelectListener);
        monthEdit.setOnFocusChangeListener(focusSelectListener);
        dayEdit.setOnFocusChangeListener(focusSelectListener);
        hourEdit.setOnFocusChangeListener(focusSelectListener);
    }

    /**
     * Runs on every focus change, gained or lost, and moves the cursor to the end of the text.
     */
    private View.OnFocusChangeListener focusSelectListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText view = (EditText) v;
            int length = view.getText().length();
            view.setSelection(length);
        }
    };

    private void fillDefaultValues() {
        // Gregorian defaults come straight from Calendar, with MONTH shifted up from zero-based.
        // Lunar defaults convert today with LunarFormat.toLunarDate and turn its month and day
        // parts into names. The hour is the current 24-hour clock in both modes.
        Calendar currentCalendar = Calendar.getInstance();
        if (queryMode == 65281) {
            year = String.valueOf(currentCalendar.get(Calendar.YEAR));
            month = String.valueOf(currentCalendar.get(Calendar.MONTH) + 1);
            day = String.valueOf(currentCalendar.get(Calendar.DAY_OF_MONTH));
            hour = String.valueOf(currentCalendar.get(Calendar.HOUR_OF_DAY));
        } else {
            String lunarText = LunarFormat.toLunarDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH));
            String[] split = lunarText.split("-");
            year = split[0];
            month = LunarFormat.monthName(NumberUtil.parseIntSafe(split[1]));
            day = LunarFormat.dayName(NumberUtil.parseIntSafe(split[2]));
            hour = String.valueOf(currentCalendar.get(Calendar.HOUR_OF_DAY));
        }

        yearEdit.setText(year);
        monthEdit.setText(month);
        dayEdit.setText(day);
        hourEdit.setText(hour);
        if (queryMode == 65281) {
            titleText.setText(ResourceUtil.getStringById(this, R.string.query_solar_title));
        } else if (queryMode == 65282) {
            titleText.setText(ResourceUtil.getStringById(this, R.string.query_lunar_title));
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception from runQuery is reported as a date format error instead of ending the
        // activity.
        if (v.getId() == queryButton.getId()) {
            // 查询
            try {
                runQuery();

            } catch (Exception e) {
                ToastUtil.showRes(this, R.string.date_format_error);
                e.printStackTrace();
            }
        } else if (v.getId() == pickYearButton.getId()) {
            DatePickerUtil.showYearPicker(this, yearEdit);
        } else if (v.getId() == pickMonthButton.getId()) {
            DatePickerUtil.showMonthPicker(this, queryMode, yearEdit.getText().toString(), monthEdit);
        } else if (v.getId() == pickDayButton.getId()) {
            DatePickerUtil.showDayPicker(this, queryMode, yearEdit.getText().toString(), monthEdit.getText().toString(), dayEdit);
        } else if (v.getId() == pickHourButton.getId()) {
            // The hour dialog lists 0 to 23 and preselects the hour currently typed. Picking an
            // item writes it back and closes the dialog, which is final so the listener can reach
            // it.
            ArrayList<String> range = DatePickerUtil.numberRange(0, 23);
            int i = NumberUtil.parseIntSafe(hourEdit.getText().toString().trim());

            final SelectDialog dialog = new SelectDialog(this, range, i);
            dialog.setTitle("选择时");
            dialog.setItemClickListener(new SelectDialog.ItemClickListener() {
                @Override
                public void onItemClick(View v, String data, int id) {
                    hourEdit.setText(data);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_plain);
        // Exceptions during setup are only printed, and the screen keeps whatever was filled
        // before the failure.
        try {
            initViews();
            readQueryState();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume, after onCreate has set queryMode, and picks numeric month and day
     * input for Gregorian and text input for lunar.
     */
    @Override
    protected void onResume() {
        if (queryMode == 65281) {
            monthEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            dayEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            monthEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            dayEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        super.onResume();
    }

}
