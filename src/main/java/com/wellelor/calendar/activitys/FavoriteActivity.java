/*
 * Lists the records stored in the "favorite" table of private.db, with single and batch deletion.
 * LoadRecordsThread reads the table off the main thread on every resume. It posts the rows to the
 * handler, which replaces records, the same list the RecordAdapter holds, and refreshes the list.
 * Batch mode is a static flag on RecordAdapter that controls checkbox visibility, and the activity
 * toggles it from buttons, long-press, back and pause. A plain tap opens FavoriteInfoActivity with
 * a where clause for the record's date.
 */
package com.wellelor.calendar.activitys;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.favorite.FavoriteBean;

import com.wellelor.calendar.R;
import com.wellelor.calendar.adapter.RecordAdapter;
import com.wellelor.calendar.database.CalendarFormatter;
import com.wellelor.calendar.dialog.ListDialog;
import com.wellelor.calendar.util.NumberUtil;
import com.wellelor.calendar.util.SqlUtil;
import com.wellelor.calendar.util.ToastUtil;

import java.util.ArrayList;

/**
 * 我的记录
 */
public class FavoriteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * The adapter is built over records itself, so every change to that list shows up after
     * notifyDataSetChanged.
     */
    private RecordAdapter adapter;
    private ListView listView;
    private Context context;
    /**
     * Bar of batch-mode buttons; its visibility is switched together with
     * RecordAdapter.selectMode.
     */
    private LinearLayout batchBar;
    private Button btnBatch, btnSelectAll, btnDelete, btnExitBatch;
    private ArrayList<FavoriteBean> records = new ArrayList<FavoriteBean>();
    /**
     * Codes: 0 refreshes the list, 1 shows the delete toast, 3 shows the empty toast. Background
     * threads post here so view work runs on the main thread; a list they send with 0 replaces
     * records here.
     */
    private Handler handler = new Handler() {

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (msg.obj != null) {
                        records.clear();
                        records.addAll((ArrayList<FavoriteBean>) msg.obj);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    ToastUtil.showTip(context, "暂无内容");
                    break;
            }
        }
    };

    /**
     * Rows are inserted at index 0, so the list comes out in reverse cursor order: rows A, B, C
     * show as C, B, A. An empty table also posts code 3 for the no-content toast.
     */
    class LoadRecordsThread extends Thread {

        @Override
        public void run() {
            super.run();
            ArrayList<FavoriteBean> loaded = new ArrayList<FavoriteBean>();
            // database is set by openDatabase in onCreate, which runs before onResume starts this
            // thread.
            Cursor cursor = database.query("favorite", "");
            try {
                if (cursor != null) {
                    FavoriteBean bean;

                    while (cursor.moveToNext()) {
                        bean = new FavoriteBean();
                        bean.setId(NumberUtil.parseIntSafe(CalendarFormatter.getStringColumn(cursor, "ID")));
                        // The position value is read from a column spelled "postion"; each column
                        // is read as a string and parsed to an int where needed.
                        bean.setPosition(NumberUtil.parseIntSafe(CalendarFormatter.getStringColumn(cursor, "postion")));
                        bean.setTitle(CalendarFormatter.getStringColumn(cursor, "title"));
                        bean.setCalendar(CalendarFormatter.getStringColumn(cursor, "sDate"));
                        bean.setNotes(CalendarFormatter.getStringColumn(cursor, "notes"));
                        loaded.add(0, bean);
                    }

                    if (cursor.getCount() <= 0) {
                        handler.sendEmptyMessage(3);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally, so a list is always posted, even an empty or partial one
                // after an exception, and the screen always refreshes; the cursor is closed after
                // posting.
                handler.obtainMessage(0, loaded).sendToTarget();
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == btnBatch.getId()) { // 批量操作模式
            // The batch button toggles the static flag and the bar together.
            if (RecordAdapter.selectMode) {
                batchBar.setVisibility(View.GONE);
                RecordAdapter.selectMode = false;
            } else {
                batchBar.setVisibility(View.VISIBLE);
                RecordAdapter.selectMode = true;
            }
        } else if (view.getId() == btnSelectAll.getId()) { // 全选
            FavoriteBean bean;
            for (int i = 0; i < records.size(); i++) {
                bean = records.get(i);
                // The button's current label decides the direction: when it reads "取消全选" every
                // record is unchecked, otherwise every record is checked. The updates below then
                // flip the label and recount the delete button.
                bean.setChecked(!btnSelectAll.getText().equals("取消全选"));
                records.set(i, bean);
            }
            adapter.notifyDataSetChanged();

            updateSelectAllButton();
            updateDeleteButton();
        } else if (view.getId() == btnDelete.getId()) { // 批量删除
            batchBar.setVisibility(View.GONE);
            RecordAdapter.selectMode = false;
            // Checked records are deleted by ID in the background, and unchecked ones are kept in
            // a new list. Code 1 shows the deletion toast, then code 0 replaces records with the
            // survivors.
            new Thread() {
                public void run() {
                    FavoriteBean bean;
                    ArrayList<FavoriteBean> beans = new ArrayList<FavoriteBean>();
                    for (int i = 0; i < records.size(); i++) {
                        bean = records.get(i);
                        if (bean.getChecked()) {
                            database.delete("favorite", "ID=" + bean.getId());
                        } else {
                            beans.add(bean);
                        }
                    }
                    handler.sendEmptyMessage(1);
                    handler.obtainMessage(0, beans).sendToTarget();
                }
            }.start();
        } else if (view.getId() == btnExitBatch.getId()) { // 退出批量模式

            ToastUtil.showToast(getApplicationContext(), "已退出批量删除");
            batchBar.setVisibility(View.GONE);
            RecordAdapter.selectMode = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_view);
        context = this;

        initViews();
        openDatabase("private.db");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FavoriteBean bean = records.get(position);
        if (!RecordAdapter.selectMode) {
            Bundle bundle = new Bundle();
            String date = bean.getCalendar();
            // The calendar string is cut at its first space so the query uses the day's midnight,
            // for example "2024-03-11 08" becomes "2024-03-11 00:00:00". The uncut string is still
            // passed as date.
            if (date.contains(" ")) {
                date = date.substring(0, date.indexOf(" "));
            }
            String where = SqlUtil.buildWhereClause("GregorianDateTime", date + " 00:00:00");

            bundle.putString("where", where);
            bundle.putString("date", bean.getCalendar());
            openActivity(FavoriteInfoActivity.class, bundle);
        } else { // 批量操作模式
            LinearLayout layout = (LinearLayout) view;
            // In batch mode the checkbox is looked up inside the row's second child, and the bean
            // and the visible box are toggled together. Code 0 carries no list here, so the
            // handler only refreshes.
            View checkView = layout.getChildAt(1);
            CheckBox checkBox = (CheckBox) checkView.findViewById(R.id.check_box);
            if (checkBox != null) {
                bean.setChecked(!bean.getChecked());
                checkBox.setChecked(!checkBox.isChecked());
                records.set(position, bean);
                handler.sendEmptyMessage(0);
            }

            updateDeleteButton();
            updateSelectAllButton();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // The dialog's choices come from the collection_long_click_function array; the chosen
        // index and the captured row position go to handleLongPressAction.
        ListDialog dialog = new ListDialog(context, R.array.collection_long_click_function, R.string.record_handler);
        dialog.show();
        dialog.setListener(new ListDialog.ItemListener() {

            @Override
            public void onItemSelected(int index) {
                handleLongPressAction(index, position);
            }
        });
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves batch mode if the bar is showing and consumes the key; only a
            // second back closes the screen.
            if (batchBar.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(getApplicationContext(), "已退出批量删除");
                batchBar.setVisibility(View.GONE);
                RecordAdapter.selectMode = false;
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // selectMode is static, so it is cleared on pause and the next screen using RecordAdapter
        // does not start in batch mode.
        RecordAdapter.selectMode = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume. The loader's rows replace the shown ones on the
        // main thread, so overlapping loaders don't duplicate rows.
        new LoadRecordsThread().start();
    }

    private void initViews() {
        batchBar = (LinearLayout) findViewById(R.id.batch_bar);
        btnBatch = (Button) findViewById(R.id.batch_delete);
        btnSelectAll = (Button) findViewById(R.id.check_all);
        btnDelete = (Button) findViewById(R.id.delete_item);
        btnExitBatch = (Button) findViewById(R.id.exit_batch);
        listView = (ListView) findViewById(R.id.favorite_list);

        btnBatch.setOnClickListener(this);
        btnSelectAll.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnExitBatch.setOnClickListener(this);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        adapter = new RecordAdapter(this, records);
        listView.setAdapter(adapter);
    }

    /**
     * 更新删除按钮状态
     */
    private void updateDeleteButton() {
        // The delete button is enabled only with at least one checked record; three checked gives
        // "删除(3)项".
        int selectCount = 0;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getChecked()) {
                selectCount++;
            }
        }

        btnDelete.setEnabled(selectCount > 0 ? true : false);
        if (selectCount > 0) {
            btnDelete.setText("删除(" + selectCount + ")项");
        } else {
            btnDelete.setText("删除");
        }
    }

    /**
     * 更新全选按钮
     */
    private void updateSelectAllButton() {
        // An empty list leaves allChecked true, so the label reads "取消全选" when there are no
        // records.
        boolean allChecked = true;
        for (int i = 0; i < records.size(); i++) {
            if (!records.get(i).getChecked()) {
                allChecked = false;
                break;
            }
        }

        btnSelectAll.setText(allChecked ? "取消全选" : "全选");
    }

    public void handleLongPressAction(int option, int position) {
        // Option 0 deletes the record on the main thread, removes it from records and refreshes
        // the list. Option 1 enters batch mode. Any other index does nothing.
        switch (option) {
            case 0:
                FavoriteBean bean = records.get(position);
                database.delete("favorite", "ID=" + bean.getId());
                Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_LONG).show();
                records.remove(position);
                handler.sendEmptyMessage(0);
                break;
            case 1:
                batchBar.setVisibility(View.VISIBLE);
                RecordAdapter.selectMode = true;
                break;
        }
    }
}
