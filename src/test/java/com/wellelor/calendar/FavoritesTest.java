/*
 * Drives the favourites, share and history screens end to end. A date is queried on the query
 * screen, the result screen saves or shares it, and the favourites list reloads from private.db on
 * a background thread and opens detail screens. Some tests insert rows directly, or hold the
 * SQLite database in an open transaction to stall the loading and deleting threads at a chosen
 * moment.
 */
package com.wellelor.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellelor.calendar.activitys.FavoriteActivity;
import com.wellelor.calendar.activitys.FavoriteInfoActivity;
import com.wellelor.calendar.activitys.QueryActivity;
import com.wellelor.calendar.activitys.QueryResultActivity;
import com.wellelor.calendar.activitys.TodayHistoryActivity;
import com.wellelor.calendar.database.Database;
import com.wellelor.calendar.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppTestBase {

    /** Queries a Gregorian date and hour and opens its result screen, as a user does. */
    private static QueryResultActivity result(String year, String month, String day, String hour) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", 65281);
        QueryActivity query = launch(QueryActivity.class, bundle);
        setText(query, R.id.query_year_edit, year);
        setText(query, R.id.query_month_edit, month);
        setText(query, R.id.query_day_edit, day);
        setText(query, R.id.query_hour_edit, hour);
        click(query, R.id.query_button);
        return follow(query, QueryResultActivity.class);
    }

    /**
     * The title is typed into the first child of the dialog's content row and confirmed with the
     * second button; success shows 保存成功 and closes the result screen.
     */
    private static void save(QueryResultActivity result, String title) {
        click(result, R.id.results_save);
        Dialog dialog = dialog();
        ((EditText) ((LinearLayout) dialog.findViewById(R.id.ll_content)).getChildAt(0)).setText(title);
        dialog.findViewById(R.id.btn_second).performClick();
        assertEquals("保存成功", toast());
        assertTrue(result.isFinishing());
    }

    /**
     * Counts the favourite rows read back from the database with an empty condition, independent
     * of what the list shows.
     */
    private static int savedCount() {
        Cursor cursor = DatabaseManager.getDatabase(RuntimeEnvironment.getApplication(), "private.db").query("favorite", "");
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static String shownDay(Activity activity, int container) {
        return text(activity.findViewById(container), R.id.info_text);
    }

    /**
     * Each row's title is its first ten characters, the date, and sDate is stored as given, either
     * as yyyy-MM-dd 00:00:00 HH or as the shorter yyyy-MM-dd HH. The database is returned so a
     * test can lock it later.
     */
    private static Database favoritesWith(String... sDates) {
        Database db = DatabaseManager.getDatabase(RuntimeEnvironment.getApplication(), "private.db");
        for (String sDate : sDates) {
            ContentValues values = new ContentValues();
            values.put("title", sDate.substring(0, 10));
            values.put("sDate", sDate);
            db.insert("favorite", values);
        }
        return db;
    }

    private static SQLiteDatabase sqlite(Database db) throws Exception {
        // Reaches the private db field by name, so a test can begin a transaction that blocks
        // other threads' access.
        Field field = Database.class.getDeclaredField("db");
        field.setAccessible(true);
        return (SQLiteDatabase) field.get(db);
    }

    @Test
    public void savedResultsAreListedNewestFirstAndOpen() throws Exception {
        // 2024-02-29 is saved first and 2020-05-01 second, and the list puts the later save on row
        // 0 even though its date is earlier.
        save(result("2024", "2", "29", "13"), "闰日");
        save(result("2020", "5", "1", "8"), "");

        FavoriteActivity favorites = launch(FavoriteActivity.class, null);
        ListView list = favorites.findViewById(R.id.favorite_list);
        awaitRows(list, 2);
        View newest = list.getAdapter().getView(0, null, list);
        assertTrue(text(newest, R.id.textView).startsWith("2020年05月01日"));
        String detail = text(newest, R.id.detail_view);
        // 2020 is 庚子 and 8 o'clock falls in 辰时. No solar term falls on 2020-05-01, so the line
        // ends in the space before the empty term.
        assertTrue(detail, detail.startsWith("庚子年") && detail.endsWith("辰时 "));
        // The entry saved with the title 闰日 is shown as that title followed by a semicolon.
        assertEquals("闰日;", text(list.getAdapter().getView(1, null, list), R.id.textView));

        tapRow(list, 1);
        FavoriteInfoActivity info = follow(favorites, FavoriteInfoActivity.class);
        assertTrue(shownDay(info, R.id.item_container).startsWith("公历2024年02月29日、13时、星期四"));

        // A calculation result is saved as date and hour alone.
        favoritesWith("2023-12-22 00");
        // A fresh launch reloads the list, and the inserted row is the newest, so row 0 opens
        // 2023-12-22 with hour 00.
        favorites = launch(FavoriteActivity.class, null);
        list = favorites.findViewById(R.id.favorite_list);
        awaitRows(list, 3);
        tapRow(list, 0);
        info = follow(favorites, FavoriteInfoActivity.class);
        assertTrue(shownDay(info, R.id.item_container).startsWith("公历2023年12月22日、00时、星期五"));
    }

    @Test
    public void resumingReloadsWithoutDuplicatingRows() throws Exception {
        SQLiteDatabase sqlite = sqlite(favoritesWith("2024-01-01 00:00:00 10", "2024-01-02 00:00:00 10"));
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.favorite_list);
        awaitRows(list, 2);
        // Two loaders wait for the database, then both finish.
        sqlite.beginTransaction();
        // Two pause-resume cycles start two reloads, both stalled by the open transaction, so the
        // list still holds the two rows of the first load.
        controller.pause().resume().pause().resume();
        assertEquals(2, list.getAdapter().getCount());
        sqlite.endTransaction();
        // Once the transaction ends, both reloads finish, and the list must show 2 rows, not 4.
        awaitRows(list, 2);
    }

    @Test
    public void shareSendsTheDayText() {
        QueryResultActivity result = result("2024", "5", "1", "13");
        click(result, R.id.results_share);
        // Sharing starts a chooser that wraps an ACTION_SEND intent, whose text is exactly the
        // panel text; 2024 is 甲辰, the year of the dragon.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(shownDay(result, R.id.results_content), text);
        assertTrue(text, text.contains("甲辰(龙)年") && text.contains("宜："));
    }

    @Test
    public void longPressDeletesOneAndBatchDeletesChecked() throws Exception {
        Database db = favoritesWith("2024-01-01 00:00:00 10", "2024-01-02 00:00:00 10", "2024-01-03 00:00:00 10");
        FavoriteActivity favorites = launch(FavoriteActivity.class, null);
        ListView list = favorites.findViewById(R.id.favorite_list);
        awaitRows(list, 3);

        // The long-press listener is called directly with no view. In its dialog, row 0 deletes
        // the pressed row and row 1 enters batch mode.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        tapRow((ListView) dialog().findViewById(R.id.listview), 0);
        // Rows are listed newest first, so this removes 2024-01-03.
        awaitRows(list, 2);
        assertEquals("操作成功", toast());
        assertEquals(2, savedCount());

        View batchBar = favorites.findViewById(R.id.batch_bar);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        tapRow((ListView) dialog().findViewById(R.id.listview), 1);
        assertEquals(View.VISIBLE, batchBar.getVisibility());
        click(favorites, R.id.check_all);
        assertEquals("删除(2)项", text(favorites.getWindow().getDecorView(), R.id.delete_item));
        // Pressing back while in batch mode leaves batch mode and keeps the screen open.
        favorites.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, batchBar.getVisibility());
        assertFalse(favorites.isFinishing());

        click(favorites, R.id.batch_delete);
        tapRow(list, 0);
        assertEquals("删除(1)项", text(favorites.getWindow().getDecorView(), R.id.delete_item));
        // Holding the database keeps the delete thread waiting until the screen has laid out, as
        // on a device, where deleting takes longer than a frame.
        SQLiteDatabase sqlite = sqlite(db);
        sqlite.beginTransaction();
        click(favorites, R.id.delete_item);
        sqlite.endTransaction();
        // The delete thread finishes after the lock is released. Only 2024-01-02 remains, so this
        // batch removed 2024-01-01.
        awaitRows(list, 1);
        assertEquals("删除成功", toast());
        assertEquals(1, savedCount());
        assertEquals("2024-01-02;", text(list.getAdapter().getView(0, null, list), R.id.textView));
    }

    @Test
    public void emptyFavoritesToast() throws Exception {
        FavoriteActivity favorites = launch(FavoriteActivity.class, null);
        // With no rows the list settles at 0, and the screen shows 暂无内容.
        awaitRows((ListView) favorites.findViewById(R.id.favorite_list), 0);
        assertEquals("暂无内容", toast());
    }

    @Test
    public void dayWithHistoryEntryOpensTodayInHistory() throws Exception {
        // 2024-10-01 has a history row whose content mentions 1949, so the line is shown and opens
        // the history screen titled 10月01日.
        QueryResultActivity result = result("2024", "10", "1", "9");
        View history = result.findViewById(R.id.info_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.performClick();
        TodayHistoryActivity today = follow(result, TodayHistoryActivity.class);
        assertEquals("10月01日", text(today.getWindow().getDecorView(), R.id.title));
        assertTrue(text(today.getWindow().getDecorView(), R.id.content).contains("1949年"));

        // 10-02 has no history row yet, so its line stays hidden.
        assertEquals(View.GONE, result("2024", "10", "2", "9").findViewById(R.id.info_history).getVisibility());

        // An entry written to the database stays when the database is opened again.
        ContentValues values = new ContentValues();
        values.put("MonthDay", "10-02");
        values.put("Content", "保存的条目");
        DatabaseManager.getDatabase(RuntimeEnvironment.getApplication(), "history.db").insert("history", values);
        // Calling resetStatics again drops the cached Database, so the next query opens history.db
        // again.
        resetStatics();
        assertEquals(View.VISIBLE, result("2024", "10", "2", "9").findViewById(R.id.info_history).getVisibility());
    }
}
