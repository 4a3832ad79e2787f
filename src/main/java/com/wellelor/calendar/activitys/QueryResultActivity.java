/*
 * Shows the result of a query passed in through the intent and lets the user share it as plain
 * text or save it as a favorite. initViews reads the where clause, date, hour, month and lunar
 * flag, builds one InfoItemView and adds its content only when the where clause is non-empty. It
 * then opens "private.db" for later saves. Saving goes through an EditDialog whose second button
 * inserts a row into the favorite table and closes the screen.
 */
package com.wellelor.calendar.activitys;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellelor.calendar.R;
import com.wellelor.calendar.dialog.EditDialog;
import com.wellelor.calendar.util.LogUtil;
import com.wellelor.calendar.util.ToastUtil;
import com.wellelor.calendar.view.InfoItemView;

/**
 * 显示查询结果
 */

public class QueryResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView shareButton;

    private TextView saveButton;

    private String where;
    private String date;
    private String month;
    private boolean state;
    private String hour;

    private LinearLayout resultContainer;
    private InfoItemView resultView;
    private EditDialog saveDialog;

    // 初始化控件
    private void initViews() {
        shareButton = (TextView) findViewById(R.id.results_share);
        saveButton = (TextView) findViewById(R.id.results_save);
        resultContainer = (LinearLayout) findViewById(R.id.results_content);

        // The keys and types below match the bundle QueryActivity builds, including "state" as a
        // boolean.
        Bundle intentBundle = getIntentBundle();

        where = intentBundle.getString("where");
        date = intentBundle.getString("date");
        hour = intentBundle.getString("hour");
        month = intentBundle.getString("month");
        state = intentBundle.getBoolean("state");

        resultView = new InfoItemView(this);
        if (!TextUtils.isEmpty(where)) {
            resultContainer.addView(resultView.createView(where, date, hour, month, state));
        }

        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The database is opened last, and saveFavorite uses the inherited database field, so
        // saving depends on initViews having reached this line.
        openDatabase("private.db");
    }

    // 显示保存对话框
    private void showSaveDialog() {
        // The dialog is created once. Its first button does nothing; the second saves the trimmed
        // text as the title and then finishes the activity whatever the insert result.
        if (saveDialog == null) {
            saveDialog = new EditDialog(this);
            saveDialog.setInputListener(new EditDialog.InputListener() {
                @Override
                public void onFirstButtonClick(View view, EditText editText) {

                }

                @Override
                public void onSecondButtonClick(View view, EditText editText) {

                    String data = editText.getText().toString().trim();
                    LogUtil.logWarn(data);
                    saveFavorite(data);
                    finish();
                }

            });

        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == shareButton.getId()) {

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

            // The shared text comes from the result view built in initViews, and the chooser is
            // titled with this activity's title.
            intent.putExtra(Intent.EXTRA_TEXT, resultView.getShareText());

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, getTitle()));
        } else if (v.getId() == saveButton.getId()) {
            // 保存到收藏夹
            showSaveDialog();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_results);

        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 标题为空时以日期作为标题名来保存
     */
    private void saveFavorite(String title) {
        // Stores date and hour joined by a space as sDate, and also as the title when the typed
        // title is empty; for hour "08" the fallback title is the date string followed by " 08".
        // An insert result of -1 counts as failure.
        ContentValues values = new ContentValues();
        values.put("title", TextUtils.isEmpty(title) ? (date + " " + hour) : title);
        values.put("sDate", date + " " + hour);
        values.put("notes", "收藏文件" + date);
        long id = database.insert("favorite", values);
        if (id == -1) {
            ToastUtil.showMessage(this, "保存失败");
        } else {
            ToastUtil.showMessage(this, "保存成功");
        }

    }

}
