/*
 * Thin wrappers that show a Toast. Two use LENGTH_SHORT, one taking text and one a string resource
 * id, and the third takes its duration from the caller.
 */
package com.bralarex.app.framework.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 打印toast
     *
     * @param context
     * @param title
     */
    public static void showToast(Context context, String title) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int title) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String title, int duration) {
        Toast.makeText(context, title, duration).show();
    }
}
