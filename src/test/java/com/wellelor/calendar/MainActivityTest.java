/*
 * Robolectric tests that drive MainActivity's home screen, the licence dialog it raises at
 * startup, and its options menu. They check visible text, started intents and whether the activity
 * is finishing. Each test builds a fresh activity with Robolectric.setupActivity, so no state
 * carries over between tests. shownDay is the shared reader for the single day entry on the home
 * screen.
 */
package com.wellelor.calendar;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.wellelor.calendar.activitys.BaoyiApp_About;
import com.wellelor.calendar.activitys.MainActivity;
import com.wellelor.calendar.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * The child-count assertion runs before the text is read. A home screen that appended days
     * instead of replacing the one shown fails here.
     */
    private static String shownDay(MainActivity activity) {
        LinearLayout container = activity.findViewById(R.id.main_day_container);
        assertEquals(1, container.getChildCount());
        return text(container, R.id.info_text);
    }

    @Test
    public void homeShowsTodayAndStepsOneDayEachWay() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // now is read once, and every expected date comes from it. For example, now + 86400000 ms
        // (one day) formatted as yyyy年MM月dd日 gives tomorrow.
        long now = DateUtil.getClampedNowMillis();
        String today = shownDay(activity);
        assertTrue(today, today.startsWith("公历" + DateUtil.formatTime(now, "yyyy年MM月dd日")));
        assertTrue(today, today.contains("农历") && today.contains("宜：") && today.contains("忌："));

        click(activity, R.id.next_day_button);
        assertTrue(shownDay(activity).startsWith("公历" + DateUtil.formatTime(now + 86400000L, "yyyy年MM月dd日")));
        // Two presses are needed: the first goes from tomorrow back to today, and the second
        // reaches yesterday, which is checked as now - 86400000.
        click(activity, R.id.previous_day_button);
        click(activity, R.id.previous_day_button);
        assertTrue(shownDay(activity).startsWith("公历" + DateUtil.formatTime(now - 86400000L, "yyyy年MM月dd日")));
    }

    @Test
    public void licenceRefusesWithoutCompanionAndOkFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // No click comes before this line, so the licence dialog is expected to be showing as soon
        // as setup ends.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.verify_mgr_app_not_found_alert_text),
                shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, so the started intent and the
        // finishing flag are set before they are read.
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.wellelor.voiceback", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensAboutAndQuits() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        BaoyiApp_About about = follow(activity, BaoyiApp_About.class);
        // The about text must contain two of its string resources, so it is built from those
        // resources.
        String info = text(about.getWindow().getDecorView(), R.id.infoText);
        assertTrue(info.contains(about.getString(R.string.show_info1)));
        assertTrue(info.contains(about.getString(R.string.show_info10)));

        // The same MainActivity is reused after About was started, and the quit item alone must
        // make it finish.
        shadowOf(activity).clickMenuItem(R.id.menu_quit);
        assertTrue(activity.isFinishing());
    }
}
