// Plain stand-in for the JPush push SDK: keeps its settings and the alias; no push service.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static boolean debug;
    static boolean inited;
    static boolean pushOn;
    static boolean resumed;
    static String alias;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        inited = true;
        pushOn = true;
    }

    public static void resumePush(Context context) {
        pushOn = true;
    }

    public static void setAlias(Context context, String userAlias) {
        alias = userAlias;
    }

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void onPause(Context context) {
        resumed = false;
    }
}
