/*
 * Detail screen for one saved record. It reads the where clause and the date string from the
 * bundle sent by the opening screen, splits the date into a day and an hour, and adds one
 * InfoItemView built from them. Nothing is shown when the where clause is empty.
 */
package com.wellelor.calendar.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.wellelor.calendar.R;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.view.InfoItemView;

/**
 * 我的记录
 */
public class FavoriteInfoActivity extends BaseActivity {

    private LinearLayout container;
    private String whereClause;

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.item_container);
        whereClause = getIntentBundle().getString("where");
        String date = getIntentBundle().getString("date");
        String[] split = date.split(" ");
        String hour = "";
        // A date with three space-separated parts takes its third part as the hour. Otherwise the
        // hour is read with the "yyyy-MM-dd HH" pattern, so "2024-03-11 08" gives "08".
        if (split.length == 3) {
            hour = split[2];
        } else {
            hour = DateUtil.reformatTime(date, "yyyy-MM-dd HH", "HH");
        }

        /* 日期 */
        if (date.contains(" ")) {
            // The date is cut back to yyyy-MM-dd with the same pattern, so a date without " HH"
            // after the day may not parse here.
            date = DateUtil.reformatTime(date, "yyyy-MM-dd HH", "yyyy-MM-dd");
        }

        if (!TextUtils.isEmpty(whereClause)) {
            container.addView(new InfoItemView(this).createView(whereClause, date, hour, "", false));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favoriteinfo_view);
        initViews();
    }

}
