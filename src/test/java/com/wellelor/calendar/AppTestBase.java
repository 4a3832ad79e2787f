/*
 * Gives each screen test a clean start and helpers that drive screens the way the app does. launch
 * starts an activity with its arguments under the extra named bundle, and follow starts whatever
 * activity a screen last requested. The click and tap helpers idle the main looper, so posted work
 * runs before assertions, and toasts and dialogs are read from Robolectric's shadows.
 */
package com.wellelor.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.calendar.adapter.RecordAdapter;
import com.wellelor.calendar.database.DatabaseManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the screen tests: a fresh app per test, launching screens as the app does,
 * reading toasts, dialogs and lists.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetStatics() throws Exception {
        // Robolectric closes the databases of the previous test's app; drop the cached ones.
        for (String name : new String[]{"historyDb", "privateDb", "calendarDb"}) {
            // The cached databases are cleared by field name, so renaming those fields in
            // DatabaseManager makes every test fail with NoSuchFieldException. Clearing selectMode
            // keeps batch mode from carrying into the next test.
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        RecordAdapter.selectMode = false;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (bundle != null) {
            // Screens read their arguments from the extra named bundle, and setup then runs the
            // activity through create, start and resume.
            intent.putExtra("bundle", bundle);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Launches the screen that the given activity asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Each call consumes the next started intent, so follow must come after the click that
        // started it; a screen that started nothing leaves a null intent, and the next line then
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row position of the list, as a user's tap reaches its listener. */
    protected static void tapRow(ListView list, int position) {
        // A fresh row view is built for the tap, and the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the list shows count rows (loaders post from a thread). */
    protected static void awaitRows(ListView list, int count) throws InterruptedException {
        // Polls up to 100 times at 20 ms apart, about two seconds in all. The extra 50 ms and idle
        // let a late second load land, so the count must still hold after that.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
        org.junit.Assert.assertEquals(count, list.getAdapter().getCount());
    }
}
