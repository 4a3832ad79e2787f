/*
 * This asserts nothing, so it passes whenever setup, printing and drawing throw no exception. It
 * walks the visible view tree depth-first and prints each non-empty text, then the latest
 * AlertDialog's message if one exists. It then lays the decor view out at a fixed 480x800 pixels
 * and draws it into a bitmap of the same size. GraphicsMode NATIVE is what makes that drawing
 * produce real pixels.
 */
package com.wellelor.calendar;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellelor.calendar.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs MainActivity with Robolectric as its host, prints what the screen shows and the
 * dialog it opens, and writes the screen to target/main-screen.png.
 * Run with: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getTitle() + " ==");
        print(root);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog returns null when no dialog has been shown, so the message is
        // printed only if one exists.
        if (dialog != null) {
            System.out.println("== dialog ==\n" + shadowOf(dialog).getMessage());
        }
        // Exact measure specs and the layout call give the tree the same 480x800 size as the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/main-screen.png");
    }

    private static void print(View view) {
        // A view that is not shown has no shown children, so returning here skips the whole hidden
        // subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
