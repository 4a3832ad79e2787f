/*
 * Menu screen that opens one of three tool activities depending on which text button is tapped; it
 * keeps no state of its own.
 */
package com.wellelor.calendar.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellelor.calendar.R;

/**
 * 更多
 */

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    private TextView solarTermsButton;
    private TextView calculationButton;
    private TextView spacingButton;

    private void initViews() {
        solarTermsButton = (TextView) findViewById(R.id.solar_terms_button);
        calculationButton = (TextView) findViewById(R.id.calculation_button);
        spacingButton = (TextView) findViewById(R.id.spacing_button);

        solarTermsButton.setOnClickListener(this);
        calculationButton.setOnClickListener(this);
        spacingButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches compare against the ids of views looked up in initViews, so onCreate must call
        // initViews after setContentView, before any click can arrive.
        if (v.getId() == solarTermsButton.getId()) {
            openActivity(SolarTermsActivity.class);
        } else if (v.getId() == calculationButton.getId()) {
            openActivity(CalculationActivity.class);
        } else if (v.getId() == spacingButton.getId()) {
            openActivity(OfSpacingActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more);
        initViews();
    }

}
