/*
 * Counts the days between a start date and an end date, typed or picked, in either the Gregorian
 * or the lunar calendar. calendarMode selects the calendar; switching it refills both dates with
 * today and switches the month and day fields between numeric and text input. On calculate,
 * validateInputs copies the six fields into string fields and pads them. showInterval then turns
 * each triple into a "yyyy-MM-dd" string through CalendarFormatter.formatDate, parses both to
 * milliseconds and converts the difference to days. The result appears in one reused
 * MessageDialog.
 */
package com.wellelor.calendar.activitys;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellelor.calendar.R;
import com.wellelor.calendar.database.CalendarFormatter;
import com.wellelor.calendar.dialog.MessageDialog;
import com.wellelor.calendar.lunar.LunarFormat;
import com.wellelor.calendar.util.DatePickerUtil;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.util.NumberUtil;
import com.wellelor.calendar.util.ResourceUtil;
import com.wellelor.calendar.util.ToastUtil;

import java.util.Calendar;

/**
 * 间距
 */

public class OfSpacingActivity extends BaseActivity implements View.OnClickListener {

    private Button solarModeButton;     // 公历间距
    private Button lunarModeButton;     // 农历间距
    private Button calculateButton;     // 计算间距

    private EditText startYearEdit;    // 开始年
    private EditText startMonthEdit;    // 开始月
    private EditText startDayEdit;    // 开始天

    private Button pickStartYearButton;
    private Button pickStartMonthButton;
    private Button pickStartDayButton;

    private EditText endYearEdit;    // 结束年
    private EditText endMonthEdit;    // 结束月
    private EditText endDayEdit;    // 结束天

    private Button pickEndYearButton;
    private Button pickEndMonthButton;
    private Button pickEndDayButton;

    // 65281: 公历, 65282: 农历
    private int calendarMode = 65281;
    /**
     * The six strings below are scratch copies. fillDefaultDates writes the start values,
     * validateInputs overwrites all six from the edits, and showInterval reads them afterwards, so
     * they only mean something right after a successful validation.
     */
    private String startYear;
    private String startMonth;
    private String startDay;

    private String endYear;
    private String endMonth;
    private String endDay;
    /**
     * Created on the first successful calculation and reused after that; later calculations only
     * replace its message.
     */
    private MessageDialog resultDialog;

    /*
     * 验证数据
     */
    private int validateInputs() {
        // Returns -1 when all six fields are filled. Otherwise it returns 1, 2 or 3 for the first
        // missing year, month or day, checking start before end, and shows one toast for that
        // field. A field counts as missing when it is empty after trimming or is exactly "0"; "00"
        // passes. The caller only checks for -1, so start and end failures share codes.
        startYear = startYearEdit.getText().toString().trim();
        startMonth = startMonthEdit.getText().toString().trim();
        startDay = startDayEdit.getText().toString().trim();

        endYear = endYearEdit.getText().toString().trim();
        endMonth = endMonthEdit.getText().toString().trim();
        endDay = endDayEdit.getText().toString().trim();

        if (TextUtils.isEmpty(startYear) || startYear.equals("0")) {
            ToastUtil.show(this, ResourceUtil.getStringById(this, R.string.no_year));
            return 1;
        }
        if (TextUtils.isEmpty(startMonth) || startMonth.equals("0")) {
            ToastUtil.show(this, ResourceUtil.getStringById(this, R.string.no_month));
            return 2;
        }
        if (TextUtils.isEmpty(startDay) || startDay.equals("0")) {
            ToastUtil.show(this, ResourceUtil.getStringById(this, R.string.no_day));
            return 3;
        }
        if (TextUtils.isEmpty(endYear) || endYear.equals("0")) {
            ToastUtil.show(this, ResourceUtil.getStringById(this, R.string.no_year));
            return 1;
        }
        if (TextUtils.isEmpty(endMonth) || endMonth.equals("0")) {
            ToastUtil.show(this, ResourceUtil.getStringById(this, R.string.no_month));
            return 2;
        }
        if (TextUtils.isEmpty(endDay) || endDay.equals("0")) {
            ToastUtil.show(this, ResourceUtil.getStringById(this, R.string.no_day));
            return 3;
        }
        // 先补0
        startMonth = CalendarFormatter.padZero(startMonth);
        // Padding runs only after every check has passed, and because it overwrites the fields,
        // the message built in showInterval shows the padded values.
        startDay = CalendarFormatter.padZero(startDay);

        endMonth = CalendarFormatter.padZero(endMonth);
        endDay = CalendarFormatter.padZero(endDay);
        return -1;
    }

    /*
     * 初始化默认值
     */
    private void fillDefaultDates() {
        // Fills both date rows with today in the current calendarMode, so a new calculation gives
        // the same date on both sides until the user edits one. In Gregorian mode Calendar.MONTH
        // is zero-based, so January reads as 0 and is stored as "1". In lunar mode today's
        // Gregorian date goes through LunarFormat.toLunarDate, whose result is split on "-" into
        // year, month and day parts; the month and day numbers are then turned into LunarFormat
        // names.
        Calendar currentCalendar = Calendar.getInstance();
        if (calendarMode == 65281) {
            startYear = String.valueOf(currentCalendar.get(Calendar.YEAR));
            startMonth = String.valueOf(currentCalendar.get(Calendar.MONTH) + 1);
            startDay = String.valueOf(currentCalendar.get(Calendar.DAY_OF_MONTH));

            // Numeric input is used only in Gregorian mode; the lunar branch switches these four
            // fields to text, where they hold LunarFormat names.
            startMonthEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            startDayEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            endMonthEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            endDayEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            String lunarText = LunarFormat.toLunarDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH));
            String[] split = lunarText.split("-");
            startYear = split[0];
            startMonth = LunarFormat.monthName(NumberUtil.parseIntSafe(split[1]));
            startDay = LunarFormat.dayName(NumberUtil.parseIntSafe(split[2]));

            startMonthEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            startDayEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            endMonthEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            endDayEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        startYearEdit.setText(startYear);
        startMonthEdit.setText(startMonth);
        startDayEdit.setText(startDay);

        // The end row copies the start values instead of reading the calendar again.
        endYearEdit.setText(startYear);
        endMonthEdit.setText(startMonth);
        endDayEdit.setText(startDay);
    }

    /*
     * 显示间距
     */
    private void showInterval() {
        // Returns quietly when validateInputs fails, because it has already shown its own toast. A
        // date that CalendarFormatter cannot format comes back empty and gets its own toast for
        // start or end. Both dates are parsed with the same "yyyy-MM-dd" pattern, and the
        // end-minus-start difference goes to DateUtil.millisToDays for the count shown.
        int validate = validateInputs();
        if (validate != -1) {
            return;
        }

        String startDate = CalendarFormatter.formatDate(calendarMode, startYear, startMonth, startDay);
        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.showMessage(this, "您输入的开始日期格示有误，请检查并重新输入");
            return;
        }
        long startTime = DateUtil.parseTime(startDate, "yyyy-MM-dd");

        String endDate = CalendarFormatter.formatDate(calendarMode, endYear, endMonth, endDay);
        if (TextUtils.isEmpty(endDate)) {
            ToastUtil.showMessage(this, "您输入的结束日期格示有误，请检查并重新输入");
            return;
        }
        long endTime = DateUtil.parseTime(endDate, "yyyy-MM-dd");

        long difference = endTime - startTime;
        int days = DateUtil.millisToDays(difference);

        String message = startYear + "年" + startMonth + "月" + startDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日的间隔为:" + days + "天";
        if (resultDialog == null) {
            resultDialog = new MessageDialog(this);
            resultDialog.setTitleText("日期间距");
            resultDialog.hideButton(1);
        }
        resultDialog.setMessage(message);
        // Calling show only when the dialog is hidden lets a repeat calculation update the open
        // dialog in place.
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    private void initViews() {
        solarModeButton = (Button) findViewById(R.id.solar_button);
        lunarModeButton = (Button) findViewById(R.id.lunar_button);
        calculateButton = (Button) findViewById(R.id.calculate_button);

        startYearEdit = (EditText) findViewById(R.id.cal_start_year_edit);
        startMonthEdit = (EditText) findViewById(R.id.cal_start_month_edit);
        startDayEdit = (EditText) findViewById(R.id.cal_start_day_edit);

        pickStartYearButton = (Button) findViewById(R.id.pick_start_year_button);
        pickStartMonthButton = (Button) findViewById(R.id.pick_start_month_button);
        pickStartDayButton = (Button) findViewById(R.id.pick_start_day_button);

        endYearEdit = (EditText) findViewById(R.id.cal_end_year_edit);
        endMonthEdit = (EditText) findViewById(R.id.cal_end_month_edit);
        endDayEdit = (EditText) findViewById(R.id.cal_end_day_edit);

        pickEndYearButton = (Button) findViewById(R.id.pick_end_year_button);
        pickEndMonthButton = (Button) findViewById(R.id.pick_end_month_button);
        pickEndDayButton = (Button) findViewById(R.id.pick_end_day_button);

        fillDefaultDates();

        solarModeButton.setOnClickListener(this);
        lunarModeButton.setOnClickListener(this);
        calculateButton.setOnClickListener(this);

        pickStartYearButton.setOnClickListener(this);
        pickStartMonthButton.setOnClickListener(this);
        pickStartDayButton.setOnClickListener(this);

        pickEndYearButton.setOnClickListener(this);
        pickEndMonthButton.setOnClickListener(this);
        pickEndDayButton.setOnClickListener(this);

        startYearEdit.setOnFocusChangeListener(focusSelectListener);
        startMonthEdit.setOnFocusChangeListener(focusSelectListener);
        startDayEdit.setOnFocusChangeListener(focusSelectListener);

        endYearEdit.setOnFocusChangeListener(focusSelectListener);
        endMonthEdit.setOnFocusChangeListener(focusSelectListener);
        endDayEdit.setOnFocusChangeListener(focusSelectListener);
    }

    /**
     * Field initializers run in the constructor, before onCreate, so this listener already exists
     * when initViews attaches it. On every focus change, gained or lost, it moves the cursor to
     * the end of the text.
     */
    private View.OnFocusChangeListener focusSelectListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText view = (EditText) v;
            int length = view.getText().length();
            view.setSelection(length);
        }
    };

    /**
     * The mode buttons set calendarMode before fillDefaultDates, because that method reads it to
     * choose the calendar and the input types. The month and day pickers get the mode and the year
     * and month text as typed at the moment of the tap.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == solarModeButton.getId()) {
            calendarMode = 65281;
            fillDefaultDates();
            ToastUtil.showMessage(this, "当前为公历间距");
        } else if (v.getId() == lunarModeButton.getId()) {
            calendarMode = 65282;
            fillDefaultDates();
            ToastUtil.showMessage(this, "当前为农历间距");
        } else if (v.getId() == pickStartYearButton.getId()) {
            DatePickerUtil.showYearPicker(this, startYearEdit);
        } else if (v.getId() == pickStartMonthButton.getId()) {
            DatePickerUtil.showMonthPicker(this, calendarMode, startYearEdit.getText().toString(), startMonthEdit);
        } else if (v.getId() == pickStartDayButton.getId()) {
            DatePickerUtil.showDayPicker(this, calendarMode, startYearEdit.getText().toString(), startMonthEdit.getText().toString(), startDayEdit);
        } else if (v.getId() == pickEndYearButton.getId()) {
            DatePickerUtil.showYearPicker(this, endYearEdit);
        } else if (v.getId() == pickEndMonthButton.getId()) {
            DatePickerUtil.showMonthPicker(this, calendarMode, endYearEdit.getText().toString(), endMonthEdit);
        } else if (v.getId() == pickEndDayButton.getId()) {
            DatePickerUtil.showDayPicker(this, calendarMode, endYearEdit.getText().toString(), endMonthEdit.getText().toString(), endDayEdit);
        } else if (v.getId() == calculateButton.getId()) {
            showInterval();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must follow setContentView, since it looks up the views and fillDefaultDates
        // writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_spacing);
        initViews();
    }

}
