/*
 * Shows one day's calendar entry on the home screen and routes taps to the query, favorites and
 * more screens. currentDate holds the shown day in milliseconds. The previous and next buttons
 * shift it by one day, and refreshDayView rebuilds the content from it, so startup and both day
 * buttons go through the same rebuild. The Gregorian and lunar buttons open the same QueryActivity
 * and differ only in the int "state" extra they pass. onCreate must inflate the layout before
 * initViews, which looks up every view and draws the first day.
 */
package com.wellelor.calendar.activitys;

import app.license.LicenseVerifier;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellelor.calendar.R;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.util.SqlUtil;
import com.wellelor.calendar.view.InfoItemView;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView gregorianButton;

    private TextView lunarButton;

    private TextView favoriteButton;
    private TextView moreButton;

    private Button previousDayButton;
    private Button nextDayButton;

    private LinearLayout dayContainer;
    /**
     * Milliseconds of the day being shown; after startup only the day buttons change it, and
     * refreshDayView reads it.
     */
    private long currentDate;

    /**
     * Clears the container first so repeated taps replace the entry instead of stacking views. The
     * query matches GregorianDateTime against the selected day at midnight, and the two-digit hour
     * is passed separately; for a currentDate at 14:05 the hour argument is "14". The empty string
     * and false fill the month and state arguments, which QueryResultActivity otherwise takes from
     * its query.
     */
    private void refreshDayView() {
        dayContainer.removeAllViews();
        String selectedDate = DateUtil.formatTime(currentDate, "yyyy-MM-dd");
        String clockTime = DateUtil.formatTime(currentDate, "HH");
        String whereClause = SqlUtil.buildWhereClause("GregorianDateTime", selectedDate + " 00:00:00");
        dayContainer.addView(new InfoItemView(this).createView(whereClause, selectedDate + " 00:00:00", clockTime, "", false));
    }

    /*
     * 初始化控件
     */
    private void initViews() {
        gregorianButton = (TextView) findViewById(R.id.items_gregorian);
        lunarButton = (TextView) findViewById(R.id.items_lunar);
        favoriteButton = (TextView) findViewById(R.id.items_favorite);
        moreButton = (TextView) findViewById(R.id.items_more);

        previousDayButton = (Button) findViewById(R.id.previous_day_button);
        nextDayButton = (Button) findViewById(R.id.next_day_button);
        dayContainer = (LinearLayout) findViewById(R.id.main_day_container);
        // currentDate must be set before refreshDayView, which formats it.
        currentDate = DateUtil.getClampedNowMillis();
        refreshDayView();

        gregorianButton.setOnClickListener(this);
        lunarButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        previousDayButton.setOnClickListener(this);
        nextDayButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == gregorianButton.getId()) {
            Bundle bundle = new Bundle();
            // 65281: 公历查询
            bundle.putInt("state", 65281);
            openActivity(QueryActivity.class, bundle);
        } else if (v.getId() == lunarButton.getId()) {
            Bundle bundle = new Bundle();
            // 65282: 农历查询
            bundle.putInt("state", 65282);
            openActivity(QueryActivity.class, bundle);
        } else if (v.getId() == favoriteButton.getId()) {
            openActivity(FavoriteActivity.class);
        } else if (v.getId() == moreButton.getId()) {
            openActivity(MoreActivity.class);
        } else if (v.getId() == previousDayButton.getId()) {
            // 86400000 ms is 24 × 60 × 60 × 1000, so this steps back 24 hours and keeps the time
            // of day, then the view is rebuilt.
            currentDate -= 86400000L;
            refreshDayView();
        } else if (v.getId() == nextDayButton.getId()) {
            currentDate += 86400000L;
            refreshDayView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        initViews();
        // The license check runs after initViews has already drawn the first day.
        LicenseVerifier verifier = new LicenseVerifier(this);
        verifier.checkLicense();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * menu_quit only finishes this activity; every item, handled or not, still goes to the
     * superclass, and its return value is passed back.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_about:
                Intent intent = new Intent(this, BaoyiApp_About.class);
                startActivity(intent);
                break;
            case R.id.menu_quit:
                finish();
                break;

            default:
                break;
        }
        return super.onMenuItemSelected(featureId, item);
    }

}
