/*
 * Date calculator that takes a start date in either Gregorian or lunar form plus a day count, and
 * moves forward or backward by that many days. calendarType selects the mode; resetDate refills
 * the year, month and day fields with today's date in that mode. On a next or previous press,
 * calculate validates the fields through readInputs, turns them into a Gregorian yyyy-MM-dd date
 * with CalendarFormatter, and shifts it in milliseconds. It then shows the result in a reused
 * MessageDialog. That dialog's second button passes the resulting date as a where clause to
 * QueryResultActivity, but only for years 1901 to 2049.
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
import com.wellelor.calendar.dialog.BaseDialog;
import com.wellelor.calendar.dialog.MessageDialog;
import com.wellelor.calendar.lunar.LunarFormat;
import com.wellelor.calendar.util.DatePickerUtil;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.util.NumberUtil;
import com.wellelor.calendar.util.ResourceUtil;
import com.wellelor.calendar.util.SqlUtil;
import com.wellelor.calendar.util.ToastUtil;

import java.util.Calendar;

/**
 * 日期推算
 */
public class CalculationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last values read from the inputs; readInputs overwrites them, and resetDate sets them to
     * today's date.
     */
    private String year, month, day;
    private String offsetDays;
    /**
     * Gregorian yyyy-MM-dd result of the latest calculation, which the result dialog and
     * openResultDetail both read.
     */
    private String resultDate;
    private EditText yearInput, monthInput, dayInput; // 年、月、日
    private Button btnQuery, btnConvertMonth, btnConvertDay;
    private EditText offsetInput; // 进退日期 （天数）
    private Button btnSolarMode, btnLunarMode, btnNextDay, btnPrevDay;
    private MessageDialog resultDialog; // 计算结果提示对话框

    /**
     * The code treats 65281 as the Gregorian branch, which uses numeric Calendar fields, and 65282
     * as the lunar branch, which uses month and day names from LunarFormat.
     */
    private int calendarType; // 日历类型 公历(65281)/农历(65282)
    /**
     * hasFocus is ignored, so the cursor moves to the end of the text both when a field gains
     * focus and when it loses it.
     */
    private View.OnFocusChangeListener cursorAtEndListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            editText.setSelection(editText.getText().length());
        }
    };

    /* **************************Method********************************** */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_calculation_view);
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 重置当前日期 */
    private void resetDate() {
        // In Gregorian mode Calendar.MONTH is zero-based, hence the +1, so March (MONTH 2) fills
        // the field with "3". The lunar branch converts today with solarToLunar and expects a "-"
        // separated year-month-day string. It replaces the numeric month and day with names, so
        // those two fields switch to text input.
        Calendar cal = Calendar.getInstance();
        if (calendarType == 65281) { // 公历
            year = String.valueOf(cal.get(Calendar.YEAR));
            month = String.valueOf(cal.get(Calendar.MONTH) + 1);
            day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            monthInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            dayInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            String date = LunarFormat.solarToLunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            String[] timeArray = date.split("-");
            year = timeArray[0];
            month = LunarFormat.getLunarMonthName(NumberUtil.parseIntSafe(timeArray[1]));
            day = LunarFormat.getLunarDayName(NumberUtil.parseIntSafe(timeArray[2]));
            monthInput.setInputType(InputType.TYPE_CLASS_TEXT);
            dayInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        yearInput.setText(year);
        monthInput.setText(month);
        dayInput.setText(day);
    }

    /**
     * 跳转执行搜索结果的Activity
     */
    private int openResultDetail() {
        // resultDate stays empty until calculate has run, and then only the tip is shown. The time
        // part is set to midnight so the where clause matches the day's midnight row. The hour,
        // date and where keys are placed in the bundle that openActivity forwards.
        if (!TextUtils.isEmpty(resultDate)) {
            String formatDate = resultDate + " 00:00:00";
            String where = SqlUtil.buildWhereClause("GregorianDateTime", formatDate);

            Bundle bundle = new Bundle();
            bundle.putString("hour", "00");
            bundle.putString("date", resultDate);
            bundle.putString("where", where);
            openActivity(QueryResultActivity.class, bundle);
        } else {
            ToastUtil.showTip(CalculationActivity.this, "您输入的日期格示有误，请检查并重新输入");
        }
        return -1;
    }

    private void initViews() {
        // The screen starts in Gregorian mode, and this must be set before resetDate, which
        // branches on it.
        calendarType = 65281;

        yearInput = (EditText) findViewById(R.id.year);
        monthInput = (EditText) findViewById(R.id.month_value);
        dayInput = (EditText) findViewById(R.id.day_value);

        btnQuery = (Button) findViewById(R.id.year_query);
        btnConvertMonth = (Button) findViewById(R.id.month_convert);
        btnConvertDay = (Button) findViewById(R.id.day_convert);

        offsetInput = (EditText) findViewById(R.id.number_value);
        btnSolarMode = (Button) findViewById(R.id.solar_mode);
        btnLunarMode = (Button) findViewById(R.id.lunar_mode);
        btnNextDay = (Button) findViewById(R.id.next_day);
        btnPrevDay = (Button) findViewById(R.id.prev_day);

        // resetDate writes into the input fields, so it can only run after every findViewById
        // above has assigned them.
        resetDate();

        // 绑定事件
        btnQuery.setOnClickListener(this);
        btnConvertMonth.setOnClickListener(this);
        btnConvertDay.setOnClickListener(this);
        btnSolarMode.setOnClickListener(this);
        btnLunarMode.setOnClickListener(this);
        btnNextDay.setOnClickListener(this);
        btnPrevDay.setOnClickListener(this);

        // 输入框获得焦点时将光标置于末尾
        yearInput.setOnFocusChangeListener(cursorAtEndListener);
        monthInput.setOnFocusChangeListener(cursorAtEndListener);
        dayInput.setOnFocusChangeListener(cursorAtEndListener);
        offsetInput.setOnFocusChangeListener(cursorAtEndListener);
    }

    /***************************** View Listeners ************************************/

    @Override
    public void onClick(View view) {
        // The two mode buttons discard what was typed and refill the fields with today's date in
        // the new calendar. The picker buttons pass the current mode and the year and month text,
        // so choices depend on what is already entered.
        if (view.getId() == btnSolarMode.getId()) {
            calendarType = 65281;
            resetDate();
            ToastUtil.showTip(CalculationActivity.this, "当前为公历查询");
        } else if (view.getId() == btnLunarMode.getId()) {
            calendarType = 65282;
            resetDate();
            ToastUtil.showTip(CalculationActivity.this, "当前为农历查询");
        } else if (view.getId() == btnQuery.getId()) {
            DatePickerUtil.showYearPicker(this, yearInput);
        } else if (view.getId() == btnConvertMonth.getId()) {
            DatePickerUtil.showMonthPicker(this, calendarType, yearInput.getText().toString(), monthInput);
        } else if (view.getId() == btnConvertDay.getId()) {
            DatePickerUtil.showDayPicker(this, calendarType, yearInput.getText().toString(), monthInput.getText()
                    .toString(), dayInput);
        } else if (view.getId() == btnNextDay.getId()) {
            calculate(1);
        } else if (view.getId() == btnPrevDay.getId()) {
            calculate(-1);
        }
    }

    /**
     * mode is -1 for backward and any other value for forward; onClick passes 1 or -1.
     */
    private void calculate(int mode) {

        // 读取输入的参数，输入有误时不再计算
        if (readInputs() != -1) {
            // readInputs returns -1 only when all four fields are filled, so any other code stops
            // the calculation; it has already shown its own toast.
            return;
        }

        // 计算日期
        String date = CalendarFormatter.formatDate(calendarType, year, month, day);
        // An empty string from formatDate means the entered year, month and day could not form a
        // date.
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showTip(CalculationActivity.this, "您输入的日期格示有误，请检查并重新输入");
            return;
        }

        // 执行日期计算
        long time;
        String typeStr;
        long standardTime = DateUtil.parseTime(date, "yyyy-MM-dd");
        // The offset is applied in milliseconds from the start date's midnight, so 10 days becomes
        // 864,000,000 ms.
        long offsetTime = daysToMillis(NumberUtil.parseIntSafe(offsetDays)); // 偏移日期

        // 指定向前推算还是向后推算
        if (mode == -1) { // 日期推算-向前推算
            // Example: start 2024-03-11 with offset 10 gives 2024-03-01 going backward and
            // 2024-03-21 going forward.
            time = standardTime - offsetTime;
            typeStr = ResourceUtil.getStringById(this, R.string.json_type_before);
        } else { // 日期推算-向后推算
            time = standardTime + offsetTime;
            typeStr = ResourceUtil.getStringById(this, R.string.json_type_after);
        }

        // The message prefix is built from resources in this order: the direction text, the typed
        // day count, the day unit, then the calendar label.
        typeStr += offsetDays + ResourceUtil.getStringById(this, R.string.json_day);

        // 根据当前选择的日历类型绑定字符串
        if (calendarType == 65281) {
            typeStr += ResourceUtil.getStringById(CalculationActivity.this, R.string.json_solar);
        } else if (calendarType == 65282) {
            typeStr += ResourceUtil.getStringById(CalculationActivity.this, R.string.json_lunar);
        }

        // 计算出的最终日期
        resultDate = DateUtil.formatTime(time, "yyyy-MM-dd");
        // 最终显示的日期
        String formatterDate = DateUtil.formatTime(time, "yyyy年MM月dd日");
        // 如果当前是农历查询，则需要将最终显示的日期由公历改为农历
        if (calendarType == 65282) {
            try {
                // The substrings depend on the yyyy年MM月dd日 layout. For "2024年03月21日", (0,4) is
                // "2024", (5,7) is "03" and (8,10) is "21", because each 年 or 月 takes one
                // character.
                formatterDate = LunarFormat.solarToLunar(NumberUtil.parseIntSafe(formatterDate.substring(0, 4)),
                        NumberUtil.parseIntSafe(formatterDate.substring(5, 7)),
                        NumberUtil.parseIntSafe(formatterDate.substring(8, 10)));
            } catch (Exception e) {
                e.printStackTrace();
                // A conversion failure is treated as out of range: the toast is shown and no
                // dialog appears.
                ToastUtil.showToast(getApplicationContext(), "数据超出范围，当前支持1901年到2049。");
                return;
            }
            // 将最终要显示的日期格式化为中国农历结构
            String[] tempDate = formatterDate.split("-");
            // 获取农历月份
            int tempLunarMonth = NumberUtil.parseIntSafe(tempDate[1]);
            // 获取农历日
            int tempLunarDay = NumberUtil.parseIntSafe(tempDate[2]);
            // The lunar display text is the year digits with 年, then the lunar month and day names
            // in place of the numbers.
            formatterDate = tempDate[0] + "年" + LunarFormat.getLunarMonthName(tempLunarMonth)
                    + LunarFormat.getLunarDayName(tempLunarDay);
        }

        // 显示搜索结果的对话框
        if (resultDialog == null) {
            // The dialog is built once and reused. Its listener reads the resultDate field when
            // the button is pressed, so it always acts on the latest calculation.
            resultDialog = new MessageDialog(this);
            resultDialog.setTitleText("日期推算");
            resultDialog.setSecondButtonText("查看详情");
            resultDialog.setButtonListener(new BaseDialog.ButtonListener() {

                @Override
                public void onSecondButtonClick(View view) {
                    int resultYear = NumberUtil.parseIntSafe(resultDate.substring(0, 4));
                    // The year comes from the first four characters of resultDate; years outside
                    // 1901 to 2049 get the range toast instead of the detail screen.
                    if ((resultYear < 1901) || (resultYear > 2049)) {// 当输入日期不在范围之内
                        ToastUtil.showToast(getApplicationContext(), "数据超出范围，当前支持1901年到2049。");
                    } else {
                        openResultDetail();
                    }
                }

                @Override
                public void onFirstButtonClick(View view) {}
            });
        }
        // The message is replaced on every calculation, and show() runs only when the dialog is
        // not already visible.
        resultDialog.setMessage(typeStr + formatterDate);
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    /**
     * 读取输入框中的数据
     * 
     * @return 状态码，-1表示成功
     */
    private int readInputs() {
        // Fields are trimmed first, so text made only of spaces counts as empty.
        year = yearInput.getText().toString().trim();
        month = monthInput.getText().toString().trim();
        day = dayInput.getText().toString().trim();
        offsetDays = offsetInput.getText().toString().trim();

        // The first empty field decides the code: 1 for year, 2 for month, 3 for day, 9 for
        // offset. The matching toast is shown and the later fields are not checked.
        if (TextUtils.isEmpty(year)) {
            ToastUtil.showToast(CalculationActivity.this, ResourceUtil.getStringById(this, R.string.json_year_is_null));
            return 1;
        } else if (TextUtils.isEmpty(month)) {
            ToastUtil.showToast(CalculationActivity.this, ResourceUtil.getStringById(this, R.string.json_month_is_null));
            return 2;
        } else if (TextUtils.isEmpty(day)) {
            ToastUtil.showToast(CalculationActivity.this, ResourceUtil.getStringById(this, R.string.json_day_is_null));
            return 3;
        } else if (TextUtils.isEmpty(offsetDays)) {
            ToastUtil.showToast(CalculationActivity.this, ResourceUtil.getStringById(this, R.string.json_day_is_null1));
            return 9;
        }
        // 格式化月份和天数
        month = CalendarFormatter.padZero(month);
        day = CalendarFormatter.padZero(day);

        return -1;
    }

    /**
     * 日期转时间
     * 
     * @param day 天数
     * @return 换算后的毫秒数
     */
    private long daysToMillis(long day) {
        // day is a long, so the whole product is computed in long arithmetic and large day counts
        // don't overflow int; 1 day becomes 86,400,000 ms.
        return day * 24 * 60 * 60 * 1000;
    }

}
