/*
 * Builds the panel for one day. The caller's condition selects a row of the calendar table, whose
 * lunar-year and 宜/忌 columns are joined with lines computed from the date itself, and a second
 * lookup in the history table adds a tappable 历史上的今天 line. createView must run before
 * getShareText, which then returns exactly the text placed in the panel.
 */
package com.wellelor.calendar.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellelor.calendar.R;
import com.wellelor.calendar.activitys.BaseActivity;
import com.wellelor.calendar.activitys.TodayHistoryActivity;
import com.wellelor.calendar.database.CalendarFormatter;
import com.wellelor.calendar.database.DatabaseManager;
import com.wellelor.calendar.lunar.LunarCalendar;
import com.wellelor.calendar.util.Constellation;
import com.wellelor.calendar.util.NumberUtil;

/**
 * 一天的信息：公历、农历、干支、星座、宜忌，以及历史上的今天
 */
public class InfoItemView {
    private Context context;
    /**
     * Stays empty until createView runs, and afterwards holds the same text as the panel, which
     * the share test compares against the text shown on screen.
     */
    private String shareText = "";

    public InfoItemView(Context context) {
        this.context = context;
    }

    /**
     * @param where   查询 calendar_new.db 的条件
     * @param date    "yyyy-MM-dd" 或 "yyyy-MM-dd 00:00:00"
     * @param hour    "HH"
     * @param month   农历查询输入的月名
     * @param isLunar 是否农历查询
     * @return 当日的view
     */
    public View createView(String where, String date, String hour, String month, boolean isLunar) {
        View view = LayoutInflater.from(context).inflate(R.layout.info_item_view, null);
        // Both accepted date forms begin with the ten characters yyyy-MM-dd, and a shorter string
        // throws StringIndexOutOfBoundsException here.
        String day = date.substring(0, 10);
        String[] ymd = day.split("-");
        int y = NumberUtil.parseIntSafe(ymd[0]);
        int m = NumberUtil.parseIntSafe(ymd[1]);
        int d = NumberUtil.parseIntSafe(ymd[2]);

        // The Gregorian line is added even when no row matches, so in that case the panel shows
        // that line alone.
        StringBuilder sb = new StringBuilder(CalendarFormatter.formatSolarDate(day + " " + hour));
        Cursor cursor = DatabaseManager.getDatabase(context, "calendar_new.db").query("calendar", where);
        if (cursor.moveToFirst()) {
            sb.append("\n").append(CalendarFormatter.formatLunarDate(day,
                    CalendarFormatter.getStringColumn(cursor, "LunarYear"), month, isLunar));
            sb.append("\n").append(LunarCalendar.getLunarGanZhiDate(y, m, d, NumberUtil.parseIntSafe(hour),
                    LunarCalendar.getSolarTermOfDay(y, m, d)));
            // The month and day strings are joined as they appear in the date, so 2024-05-01
            // passes 0501.
            sb.append("\n星座：").append(new Constellation().getConstellationByDate(ymd[1] + ymd[2]));
            sb.append("\n宜：").append(CalendarFormatter.getStringWithCommas(cursor, "Yi"));
            sb.append("\n忌：").append(CalendarFormatter.getStringWithCommas(cursor, "Ji"));
        }
        cursor.close();
        shareText = sb.toString();
        ((TextView) view.findViewById(R.id.info_text)).setText(shareText);
        showHistory((TextView) view.findViewById(R.id.info_history), ymd[1], ymd[2]);
        return view;
    }

    /**
     * 历史上的今天：有记录时显示，点击打开详情
     */
    private void showHistory(TextView historyView, String month, String day) {
        // MonthDay holds month and day as they appear in the date, for example 10-01 for
        // 2024-10-01. Without a matching row the view keeps the visibility its layout gives it,
        // which the tests find hidden.
        Cursor cursor = DatabaseManager.getDatabase(context, "history.db").query("history", " where MonthDay=?",
                new String[]{month + "-" + day});
        if (cursor.moveToFirst()) {
            final Bundle bundle = new Bundle();
            // This is the title shown on the history screen, for example 10月01日.
            bundle.putString("date", month + "月" + day + "日");
            bundle.putString("content", CalendarFormatter.getStringColumn(cursor, "Content"));
            historyView.setText("历史上的今天：" + bundle.getString("content"));
            historyView.setVisibility(View.VISIBLE);
            // The tap casts the context to BaseActivity, so the panel must be built with such an
            // activity, or tapping throws ClassCastException.
            historyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).openActivity(TodayHistoryActivity.class, bundle);
                }
            });
        }
        cursor.close();
    }

    public String getShareText() {
        return shareText;
    }
}
