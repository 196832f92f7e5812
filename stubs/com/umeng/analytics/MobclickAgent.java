// Plain stand-in for the Umeng analytics agent: counts sessions locally; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    static boolean onlineConfigUpdated;
    static int sessions;
    static String current;

    public static void updateOnlineConfig(Context context) {
        onlineConfigUpdated = true;
    }

    public static void onResume(Context context) {
        sessions++;
        current = context.getClass().getName();
    }

    public static void onPause(Context context) {
        current = null;
    }
}
