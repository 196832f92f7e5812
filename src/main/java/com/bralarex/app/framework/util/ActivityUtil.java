/*
 * Keeps a static list of activities registered through addActivity, so they can be finished one at
 * a time, by exact class, or all at once; finishThisActivity takes each out of the list before
 * finishing it.
 */
package com.bralarex.app.framework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity管理
 */
public class ActivityUtil {
    private static final List<Activity> activitys = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        activitys.add(activity);
    }

    public static void finishThisActivity(Activity activity) {
        activitys.remove(activity);
        activity.finish();
    }

    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy, because finishThisActivity removes from the shared list during the
        // loop; only the exact class matches, not subclasses.
        for (Activity activity : new ArrayList<Activity>(activitys)) {
            if (activity.getClass() == cls) {
                finishThisActivity(activity);
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<Activity>(activitys)) {
            finishThisActivity(activity);
        }
    }
}
