/*
 * Shows short toasts through show, which every other method here forwards to; showRes first reads
 * the text as a string resource of the given context.
 */
package com.wellelor.calendar.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showTip(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    public static void showRes(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
